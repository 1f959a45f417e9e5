/*
 * Coroutine body that collects the login view model's message flow and turns each non-null event
 * into a toast. A LoginFailedEvent shows its own message. Any other event is cast to
 * LoginCodeEvent, and its code goes to wxLogin; the screen closes when that returns non-null.
 */
package actions;

import com.meldefen.unifiedinbox.ui.basic.LoginActivity;
import com.meldefen.unifiedinbox.ui.viewmodel.RequestViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import shared.ViewUtils;
import wechat.*;

public final class LoginObserveTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  private final LoginActivity activity;

  public LoginObserveTask(LoginActivity activity, Continuation<?> unused) {
    this.activity = activity;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> cont) {
    RequestViewModel viewModel = LoginActivity.getViewModel(activity);
    // collect returns only when the flow ends or the coroutine is cancelled, so this task lasts
    // for the whole collection.
    return viewModel.messageFlow.collect((event, c) -> {
      if (event != null) {
        String text = "登录成功";
        if (event instanceof LoginFailedEvent failed) {
          text = failed.message;
        } else if (viewModel.getService().wxLogin(((LoginCodeEvent) event).code) == null) {
          text = "登录失败";
        } else {
          activity.finish();
        }
        // The success text stays only when wxLogin returned non-null. After the toast, null is
        // posted to the shared WxLoginViewModel's eventSink, and null events are skipped by the
        // check above.
        ViewUtils.toast(activity, text);
        ((WxLoginViewModel) viewModel.sessionLazy.getValue()).eventSink.post(null);
      }
      return Unit.INSTANCE;
    }, cont);
  }
}
