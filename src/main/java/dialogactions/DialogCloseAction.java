/*
 * Click handler that only dismisses the dialog it was built with.
 */
package dialogactions;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseAction implements View.OnClickListener {
  private final Dialog dialog;

  public DialogCloseAction(Dialog dialog, int which) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
