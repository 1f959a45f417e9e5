/*
 * Search screen action selected by which. As a click listener, which 1 goes back, and any other
 * value clears the stored history and the shown tags. As a function, which 0 shows a list of
 * history strings, and any other value treats the argument as a Throwable and shows a failure
 * toast.
 */
package searching;

import android.view.View;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shared.ViewUtils;

public final class SearchAction implements View.OnClickListener, Function1<Object, Unit> {
  private final SearchActivity activity;
  private final int which;

  public SearchAction(SearchActivity activity, int which) {
    this.activity = activity;
    this.which = which;
  }

  @Override
  public void onClick(View view) {
    if (which == 1) {
      activity.onBackPressed();
    } else {
      SearchHistory.clear();
      activity.requireBinding().historyTags.setTags(new ArrayList<>());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public Unit invoke(Object value) {
    if (which == 0) {
      activity.requireBinding().historyTags.setTags((List<String>) value);
    } else {
      ViewUtils.toast(activity, "搜索失败：" + ((Throwable) value).getMessage());
    }
    return Unit.INSTANCE;
  }
}
