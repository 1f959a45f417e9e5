/*
 * Immutable mail account value whose mailType is the ordinal of a MailServiceType.
 */
package com.meldefen.unifiedinbox.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public record MailAccountBean(Integer id, String mailAccount, String password, int mailType, int imapPort, int smtpPort) {
  /**
   * Bits 4, 8, 16 and 32 of mask replace password, mailType, imapPort and smtpPort with null, 0,
   * 993 and 465. For example, 60 sets all four and 48 only the ports; id and mailAccount always
   * pass through.
   */
  public MailAccountBean(Integer id, String mailAccount, String password, int mailType, int imapPort, int smtpPort,
      int mask, DefaultConstructorMarker marker) {
    this(id, mailAccount, (mask & 4) != 0 ? null : password, (mask & 8) != 0 ? 0 : mailType,
        (mask & 16) != 0 ? 993 : imapPort, (mask & 32) != 0 ? 465 : smtpPort);
  }

  public Integer getId() {
    return id;
  }

  public String getMailAccount() {
    return mailAccount;
  }

  /**
   * A mailType outside the enum's range throws ArrayIndexOutOfBoundsException.
   */
  public MailServiceType getMailServiceType() {
    return MailServiceType.values()[mailType];
  }
}
