/*
 * Carries the error message from a failed connection attempt.
 */
package events;

public final class ConnectMailFailEvent {
  public final String message;

  public ConnectMailFailEvent(String message) {
    this.message = message;
  }
}
