/*
 * Builds and shows a confirmation dialog with the given message and OK label. The cancel button is
 * wired to an action that closes the dialog. OK is wired to an action that receives both the
 * caller's listener and the dialog.
 */
package tools;

import android.app.Activity;
import android.view.*;
import android.widget.TextView;
import com.meldefen.unifiedinbox.R;
import dialogactions.*;
import listener.MailEmptyListener;
import util.ViewClicks;
import widgets.CommonDialog;

public final class DialogHelper {
  public static void showConfirm(Activity activity, String message, MailEmptyListener action, String okText, int unused, int mask) {
    CommonDialog dialog = new CommonDialog(activity);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
    ((TextView) view.findViewById(R.id.must_message_tv)).setText(message);
    TextView ok = view.findViewById(R.id.must_ok_any);
    ok.setText(okText);
    ViewClicks.setOnClick(view.findViewById(R.id.must_cancel_any), new DialogCloseAction(dialog, 0));
    ViewClicks.setOnClick(ok, new DialogButtonAction(action, dialog, 2));
    dialog.setContentView(view);
    dialog.show();
  }
}
