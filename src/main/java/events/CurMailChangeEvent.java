/*
 * Announces the account now in use, or null when none was selected.
 */
package events;

import com.meldefen.unifiedinbox.core.MailAccountBean;

public final class CurMailChangeEvent {
  public final MailAccountBean account;

  public CurMailChangeEvent(MailAccountBean account) {
    this.account = account;
  }
}
