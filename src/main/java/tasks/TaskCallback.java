/*
 * Function that puts a list of search results into the SearchActivity's mail adapter, replacing
 * the list it showed before, and returns Unit.
 */
package tasks;

import com.meldefen.unifiedinbox.core.MessageBean;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskCallback implements Function1<List<MessageBean>, Unit> {
  private final SearchActivity activity;

  public TaskCallback(SearchActivity activity, int which) {
    this.activity = activity;
  }

  @Override
  public Unit invoke(List<MessageBean> messages) {
    activity.mailAdapter.setList(messages);
    return Unit.INSTANCE;
  }
}
