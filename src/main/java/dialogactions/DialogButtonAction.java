/*
 * Click handler that dismisses its dialog first and then runs the given action, so the action runs
 * with the dialog already closed.
 */
package dialogactions;

import android.app.Dialog;
import android.view.View;
import listener.MailEmptyListener;

public final class DialogButtonAction implements View.OnClickListener {
  private final MailEmptyListener action;
  private final Dialog dialog;

  public DialogButtonAction(MailEmptyListener action, Dialog dialog, int which) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    action.invoke();
  }
}
