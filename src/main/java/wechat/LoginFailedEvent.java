/*
 * Immutable event carrying the message of a failed login.
 */
package wechat;

public final class LoginFailedEvent {
  public final String message;

  public LoginFailedEvent(String message) {
    this.message = message;
  }
}
