/*
 * Carries a tab position for subscribers to act on.
 */
package events;

public final class TabChangeEvent {
  public final int position;

  public TabChangeEvent(int position) {
    this.position = position;
  }
}
