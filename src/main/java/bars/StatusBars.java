/*
 * current builds a fresh StatusBar on every call, so no instance is cached or shared.
 */
package bars;

import bar.StatusBar;

public final class StatusBars {
  public static StatusBar current() {
    return new StatusBar();
  }
}
