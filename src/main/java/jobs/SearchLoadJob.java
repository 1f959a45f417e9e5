/*
 * Coroutine body that loads the stored search history and publishes it to the view model's
 * results.
 */
package jobs;

import com.meldefen.unifiedinbox.ui.viewmodel.SearchViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import searching.SearchHistory;

public final class SearchLoadJob implements Function2<Object, Continuation<? super Unit>, Object> {
  private final SearchViewModel viewModel;

  public SearchLoadJob(SearchViewModel viewModel, Continuation<?> completion) {
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object scope, Continuation<? super Unit> completion) {
    // postValue may be called off the main thread. Observers receive the list on the main thread,
    // and only the latest value if several are posted quickly.
    viewModel.results.postValue(SearchHistory.list());
    return Unit.INSTANCE;
  }
}
