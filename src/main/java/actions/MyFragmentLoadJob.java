/*
 * Coroutine body that collects the view model's pagedData and writes each value into mustLoginTv.
 * A null value shows the fixed sign-in prompt; any other value shows the value itself.
 */
package actions;

import com.meldefen.unifiedinbox.ui.main.MyFragment;
import com.meldefen.unifiedinbox.ui.viewmodel.RequestViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MyFragmentLoadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  private final MyFragment fragment;

  public MyFragmentLoadJob(MyFragment fragment, Continuation<?> unused) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> cont) {
    RequestViewModel viewModel = (RequestViewModel) fragment.viewModel$delegate.getValue();
    return viewModel.pagedData.collect((user, c) -> {
      // Non-null values are cast to String, so the flow must emit strings at this point.
      fragment.getBinding().mustLoginTv.setText(user == null ? "登录/注册" : (String) user);
      return Unit.INSTANCE;
    }, cont);
  }
}
