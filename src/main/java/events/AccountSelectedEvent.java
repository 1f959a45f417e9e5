/*
 * Carries the chosen account; MailManager connects to it unless it is null.
 */
package events;

import com.meldefen.unifiedinbox.core.MailAccountBean;

public final class AccountSelectedEvent {
  public final MailAccountBean account;

  public AccountSelectedEvent(MailAccountBean account) {
    this.account = account;
  }
}
