/*
 * Coroutine body that collects pagedData for as long as the flow runs. It shows the logout button
 * only while the latest value is non-null and sets it to GONE otherwise.
 */
package actions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.basic.SettingActivity;
import com.meldefen.unifiedinbox.ui.viewmodel.RequestViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingObserveTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  private final SettingActivity activity;

  public SettingObserveTask(SettingActivity activity, Continuation<?> unused) {
    this.activity = activity;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> cont) {
    // The collected value is only tested against null; its type does not matter here.
    return ((RequestViewModel) activity.viewModel.getValue()).pagedData.collect((user, c) -> {
      activity.getBinding().mustLogoutAny.setVisibility(user == null ? View.GONE : View.VISIBLE);
      return Unit.INSTANCE;
    }, cont);
  }
}
