/*
 * Runnable that logs under the startup tag that the given activity, named by its simple class
 * name, is ready.
 */
package launchactions;

import android.app.Activity;
import android.util.Log;

public final class StartupFinishAction implements Runnable {
  private final Activity activity;

  public StartupFinishAction(Activity activity, int which) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Log.i("startup", "finished: " + activity.getClass().getSimpleName() + " ready");
  }
}
