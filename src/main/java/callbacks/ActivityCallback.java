/*
 * Callback that calls hideLoading on the given BaseActivity each time it is invoked. which is not
 * kept.
 */
package callbacks;

import com.meldefen.unifiedinbox.ui.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0<Unit> {
  private final BaseActivity<?> activity;

  public ActivityCallback(BaseActivity<?> activity, int which) {
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    activity.hideLoading();
    return Unit.INSTANCE;
  }
}
