/*
 * Coroutine body that, every 30 minutes until its delay fails, prunes the view model's
 * inserted-tab flags down to the entry for the current insert count.
 */
package jobs;

import com.meldefen.unifiedinbox.ui.viewmodel.TabSwitchInsertAdViewModel;
import kotlin.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class TabSwitchJob implements Function2<Object, Continuation<? super Unit>, Object> {
  /**
   * 30 * 60 * 1000 = 1,800,000 ms.
   */
  static final long INTERVAL_MS = 30 * 60 * 1000L;
  private final TabSwitchInsertAdViewModel viewModel;

  public TabSwitchJob(TabSwitchInsertAdViewModel viewModel, Continuation<?> completion) {
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object scope, Continuation<? super Unit> completion) {
    return DelayKt.delay(INTERVAL_MS, new Continuation<Unit>() {
      @Override
      public CoroutineContext getContext() {
        return completion.getContext();
      }

      @Override
      public void resumeWith(Object result) {
        // A failed delay, such as a cancellation, ends the loop by passing the failure on to the
        // caller's continuation.
        if (result instanceof Result.Failure) {
          completion.resumeWith(result);
          return;
        }
        // Example: with insertCount 2 and flags {1:false, 2:false}, the map becomes {2:false}. If
        // 2 was absent, it becomes {2:true}, since true is the default read.
        boolean current = viewModel.insertedTabs.get(viewModel.insertCount, true);
        viewModel.insertedTabs.clear();
        viewModel.insertedTabs.put(viewModel.insertCount, current);
        invoke(scope, completion);
      }
    });
  }
}
