/*
 * Immutable event carrying a login authorization code.
 */
package wechat;

public final class LoginCodeEvent {
  public final String code;

  public LoginCodeEvent(String code) {
    this.code = code;
  }
}
