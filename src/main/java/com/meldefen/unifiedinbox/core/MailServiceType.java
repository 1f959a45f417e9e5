/*
 * Supported mail providers, each with a display title, an address domain and an icon resource.
 * Declaration order matters because MailAccountBean stores the ordinal.
 */
package com.meldefen.unifiedinbox.core;

import com.meldefen.unifiedinbox.R;

public enum MailServiceType {
  QQ("QQ邮箱", "qq.com", R.drawable.icon_mail_qq),
  NETEASE_163("163邮箱", "163.com", R.drawable.icon_mail_163),
  NETEASE_126("126邮箱", "126.com", R.drawable.icon_mail_126),
  SINA("新浪邮箱", "sina.com", R.drawable.icon_mail_sina),
  GMAIL("Gmail", "gmail.com", R.drawable.icon_mail_gmail),
  ALIYUN("阿里邮箱", "aliyun.com", R.drawable.icon_mail_aliyun);

  public final String title;
  public final String domain;
  private final int iconResId;

  MailServiceType(String title, String domain, int iconResId) {
    this.title = title;
    this.domain = domain;
    this.iconResId = iconResId;
  }

  public int getIconResId() {
    return iconResId;
  }

  /**
   * Takes everything after the first '@', or the whole string when there is none, and compares it
   * with each domain ignoring case. An address whose domain differs only in letter case still
   * matches; no match returns null.
   */
  public static MailServiceType ofAddress(String address) {
    String domain = address.substring(address.indexOf('@') + 1);
    for (MailServiceType type : values()) {
      if (type.domain.equalsIgnoreCase(domain)) {
        return type;
      }
    }
    return null;
  }
}
