/*
 * Applies a refresh and load-more state to the mail center screen. loadMoreEnabled decides both
 * whether paging is allowed and whether the lists or the empty view is shown. When it is false,
 * both adapters are emptied so no old data remains behind the empty view.
 */
package mainactions;

import android.view.View;
import com.meldefen.unifiedinbox.databinding.FragmentMailCenterBinding;
import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import java.util.ArrayList;

public final class RefreshStateTask implements Runnable {
  private final MailCenterFragment fragment;
  private final boolean refreshEnabled;
  private final boolean loadMoreEnabled;

  public RefreshStateTask(MailCenterFragment fragment, boolean refreshEnabled, boolean loadMoreEnabled) {
    this.fragment = fragment;
    this.refreshEnabled = refreshEnabled;
    this.loadMoreEnabled = loadMoreEnabled;
  }

  @Override
  public void run() {
    FragmentMailCenterBinding binding = fragment.requireBinding();
    binding.refreshLayout.setEnableRefresh(refreshEnabled);
    binding.refreshLayout.setEnableLoadMore(loadMoreEnabled);
    if (!loadMoreEnabled) {
      fragment.tabAdapter.setList(new ArrayList<>());
      fragment.mailAdapter.setList(new ArrayList<>());
    }
    // The lists and the empty view are always opposite: true shows the tabs and the refresh layout
    // and hides emptyView, and false does the reverse.
    int lists = loadMoreEnabled ? View.VISIBLE : View.GONE;
    binding.tabRecyclerView.setVisibility(lists);
    binding.refreshLayout.setVisibility(lists);
    binding.emptyView.setVisibility(loadMoreEnabled ? View.GONE : View.VISIBLE);
  }
}
