/*
 * Compose-screen dialog listener: which 2 leaves without asking again, and any other value saves a
 * draft through WriteBindingAction. That action never reads its view argument, so null is passed.
 */
package writeactions;

import com.meldefen.unifiedinbox.ui.core.WriteActivity;
import listener.MailEmptyListener;

public final class WriteDialogAction implements MailEmptyListener {
  private final WriteActivity activity;
  private final int which;

  public WriteDialogAction(WriteActivity activity, int which) {
    this.activity = activity;
    this.which = which;
  }

  @Override
  public void invoke() {
    if (which == 2) {
      WriteActivity.exitWithoutConfirm(activity);
    } else {
      new WriteBindingAction(activity.getBinding(), activity, 1).onClick(null);
    }
  }
}
