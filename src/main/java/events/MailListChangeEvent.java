/*
 * Announces a change to the account list, with an added flag and the account concerned.
 */
package events;

import com.meldefen.unifiedinbox.core.MailAccountBean;

public final class MailListChangeEvent {
  public final boolean added;
  public final MailAccountBean account;

  public MailListChangeEvent(boolean added, MailAccountBean account) {
    this.added = added;
    this.account = account;
  }
}
