/*
 * Handles a refused privacy prompt; by default, an implementing Activity finishes its whole task
 * affinity.
 */
package startup;

import android.app.Activity;

public interface PrivacyListener {
  default void onPrivacyRefused() {
    if (this instanceof Activity) {
      ((Activity) this).finishAffinity();
    }
  }
}
