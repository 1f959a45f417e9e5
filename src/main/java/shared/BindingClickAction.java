/*
 * Submit handler shared by the feedback and search screens. which 2 reads the feedback field, and
 * any other value reads the search input. Trimmed empty text only shows a prompt toast. Feedback
 * is sent through DataService, confirmed with a toast, and the screen closes. A search keyword is
 * saved to history, the view model reloads, and the search starts.
 */
package shared;

import android.app.Activity;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.meldefen.unifiedinbox.databinding.*;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;
import repository.DataService;
import runtime.GlobalContainer;
import searching.SearchHistory;

public final class BindingClickAction implements View.OnClickListener {
  private final int which;
  private final ViewBinding binding;
  private final Activity activity;

  public BindingClickAction(int which, ViewBinding binding, Activity activity) {
    this.which = which;
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String text = (which == 2 ? ((ActivityFeedbackBinding) binding).mustContentEt : ((ActivitySearchBinding) binding).searchInput).getText().toString().trim();
    if (text.isEmpty()) {
      ViewUtils.toast(activity, which == 2 ? "请输入反馈内容" : "请输入搜索关键词");
    } else if (which == 2) {
      GlobalContainer.get().get(DataService.class).submitFeedback(text);
      ViewUtils.toast(activity, "提交成功");
      activity.finish();
    } else {
      SearchHistory.add(text);
      ((SearchActivity) activity).getViewModel().loadData();
      ((SearchActivity) activity).search(text);
    }
  }
}
