/*
 * Handles taps on the search screen. A history tag fills the search box and runs that search. A
 * result row is marked read on MailManager's executor; then, through the activity's handler, the
 * row is redrawn and a reply screen opens. A markRead failure is swallowed so that the reply
 * screen still opens.
 */
package searching;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldefen.unifiedinbox.core.MessageBean;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;
import mailcore.MailManager;
import mainactions.MailCenterItemClick;
import tags.FlowTagLayout;

public final class SearchClickListener implements FlowTagLayout.OnTagClickListener, OnItemClickListener {
  private final SearchActivity activity;

  public SearchClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTagClick(int position, String text) {
    activity.requireBinding().searchInput.setText(text);
    activity.search(text);
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    MessageBean message = (MessageBean) adapter.getItem(position);
    MailManager.executor.submit(() -> {
      try {
        MailManager.markRead(message);
      } catch (Exception e) {
      }
      activity.getHandler().post(() -> {
        adapter.notifyItemChanged(position);
        MailCenterItemClick.openReply(activity, message);
      });
    });
  }
}
