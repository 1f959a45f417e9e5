/*
 * Selects a folder in the fragment and empties its list at once. Because currentFolder changes
 * first, FolderLoadCallback ignores any result that still arrives for the previous folder.
 */
package mainactions;

import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import java.util.ArrayList;

public final class FolderPostTask implements Runnable {
  private final MailCenterFragment fragment;
  private final String folderName;

  public FolderPostTask(MailCenterFragment fragment, String folderName) {
    this.fragment = fragment;
    this.folderName = folderName;
  }

  @Override
  public void run() {
    fragment.currentFolder = folderName;
    fragment.mailAdapter.setList(new ArrayList<>());
  }
}
