/*
 * Callback for the About screen that shows the extra-info layout when given true and sets it to
 * GONE, so it takes no space, when given false.
 */
package actions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.basic.AboutActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboutExtraInfoCallback implements Function1<Boolean, Unit> {
  private final AboutActivity activity;

  public AboutExtraInfoCallback(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public Unit invoke(Boolean hasRows) {
    activity.getBinding().extraInfoLayout.setVisibility(hasRows ? View.VISIBLE : View.GONE);
    return Unit.INSTANCE;
  }
}
