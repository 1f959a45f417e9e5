/*
 * Pairs a mail service type with the name shown for it in the add-account help list.
 */
package help;

import com.meldefen.unifiedinbox.core.MailServiceType;

public final class MailHelpItem {
  public final MailServiceType mailType;
  public final String name;

  public MailHelpItem(MailServiceType mailType, String name) {
    this.mailType = mailType;
    this.name = name;
  }
}
