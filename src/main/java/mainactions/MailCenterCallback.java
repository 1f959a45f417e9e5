/*
 * Serves the mail center screen in two roles, picked by the constructor's kind. As a no-argument
 * listener it opens the add-mail screen for kind 1 and hides the banner container for any other
 * kind. As a folder-list consumer it resets the tab strip to the first folder, loads that folder
 * and ends the pull-to-refresh.
 */
package mainactions;

import com.meldefen.unifiedinbox.core.FolderBean;
import com.meldefen.unifiedinbox.ui.add.AddMailActivity;
import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listener.MailEmptyListener;
import shared.ViewUtils;

public final class MailCenterCallback implements MailEmptyListener, Function1<List<FolderBean>, Unit> {
  private final MailCenterFragment fragment;
  private final int kind;

  public MailCenterCallback(MailCenterFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void invoke() {
    if (kind == 1) {
      AddMailActivity.starter.start(fragment.requireContext());
    } else {
      ViewUtils.hide(fragment.requireBinding().mustAdFl);
    }
  }

  @Override
  public Unit invoke(List<FolderBean> folders) {
    // The selection is reset before the list is replaced so that position 0 stays valid for the
    // new folders. An empty list loads no folder but still finishes the refresh.
    fragment.tabAdapter.selectedPosition = 0;
    fragment.tabAdapter.setList(folders);
    if (!folders.isEmpty()) {
      fragment.loadFolder(folders.get(0).getTitle());
    }
    fragment.requireBinding().refreshLayout.finishRefresh();
    return Unit.INSTANCE;
  }
}
