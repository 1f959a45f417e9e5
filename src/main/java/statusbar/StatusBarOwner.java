/*
 * Implemented by screens that expose a StatusBar instance.
 */
package statusbar;

import bar.StatusBar;

public interface StatusBarOwner {
  StatusBar getStatusBar();
}
