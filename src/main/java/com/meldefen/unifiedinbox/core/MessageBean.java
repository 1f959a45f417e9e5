/*
 * Mutable bean for one mail message: its addresses, send time, title, content, folder, uid and
 * read state, exposed through plain getters with no computed values.
 */
package com.meldefen.unifiedinbox.core;

public final class MessageBean {
  private final boolean send;
  private final String sender;
  private final String senderAccount;
  private final String recipient;
  private final String recipientAccount;
  private final long sendTime;
  private final String title;
  private final String content;
  /**
   * This is the only non-final field. setRead changes it in place, so every holder of this
   * instance sees the new state.
   */
  private boolean read;
  private final String folder;
  private final long uid;

  /**
   * Takes all eleven values in field order with no checks; null strings are stored as given.
   */
  public MessageBean(boolean send, String sender, String senderAccount, String recipient, String recipientAccount,
      long sendTime, String title, String content, boolean read, String folder, long uid) {
    this.send = send;
    this.sender = sender;
    this.senderAccount = senderAccount;
    this.recipient = recipient;
    this.recipientAccount = recipientAccount;
    this.sendTime = sendTime;
    this.title = title;
    this.content = content;
    this.read = read;
    this.folder = folder;
    this.uid = uid;
  }

  public boolean isSend() {
    return send;
  }

  public String getSender() {
    return sender;
  }

  public String getSenderAccount() {
    return senderAccount;
  }

  public String getRecipient() {
    return recipient;
  }

  public String getRecipientAccount() {
    return recipientAccount;
  }

  public long getSendTime() {
    return sendTime;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public boolean isRead() {
    return read;
  }

  public void setRead(boolean read) {
    this.read = read;
  }

  public String getFolder() {
    return folder;
  }

  public long getUid() {
    return uid;
  }
}
