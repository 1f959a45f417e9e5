/*
 * Main-thread result handler for a folder load. It shows the messages only if the fragment still
 * has that folder selected, and ends the refresh animation either way.
 */
package mainactions;

import com.meldefen.unifiedinbox.core.MessageBean;
import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderLoadCallback implements Function1<List<MessageBean>, Unit> {
  private final MailCenterFragment fragment;
  private final String folderName;

  public FolderLoadCallback(MailCenterFragment fragment, String folderName, int kind) {
    this.fragment = fragment;
    this.folderName = folderName;
  }

  @Override
  public Unit invoke(List<MessageBean> messages) {
    // If the user switched folders while loading, the stale list is dropped here and the current
    // folder's list is left as it was.
    if (folderName.equals(fragment.currentFolder)) {
      fragment.mailAdapter.unreadHighlight = false;
      fragment.mailAdapter.setList(messages);
    }
    fragment.requireBinding().refreshLayout.finishRefresh();
    return Unit.INSTANCE;
  }
}
