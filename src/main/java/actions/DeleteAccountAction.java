/*
 * Deletes one stored account, then posts a MailListChangeEvent that carries the account and a
 * false flag. The row is already gone from the table when the event goes out.
 */
package actions;

import com.meldefen.unifiedinbox.core.MailAccountBean;
import com.meldefen.unifiedinbox.ui.main.MainFragment;
import accounts.MailAccounts;
import events.MailListChangeEvent;
import listener.MailEmptyListener;
import org.greenrobot.eventbus.EventBus;

public final class DeleteAccountAction implements MailEmptyListener {
  private final MailAccountBean account;

  /**
   * The fragment and id arguments are not kept; only the account is used.
   */
  public DeleteAccountAction(MainFragment fragment, int id, MailAccountBean account) {
    this.account = account;
  }

  @Override
  public void invoke() {
    MailAccounts.delete(account.getId());
    EventBus.getDefault().post(new MailListChangeEvent(false, account));
  }
}
