/*
 * Ticks the login screen's b checkbox, which is bound to must_agree_cb, and then runs the wrapped
 * callback, so the callback already sees the box checked. which is ignored.
 */
package callbacks;

import com.meldefen.unifiedinbox.ui.basic.LoginActivity;
import listener.MailEmptyListener;

public final class CallbackAction implements MailEmptyListener {
  private final LoginActivity activity;
  private final MailEmptyListener callback;

  public CallbackAction(int which, LoginActivity activity, MailEmptyListener callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void invoke() {
    activity.getBinding().b.setChecked(true);
    callback.invoke();
  }
}
