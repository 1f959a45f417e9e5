/*
 * Step that runs unless the activity is finishing. It logs its index in the chain and the
 * activity's name, then proceeds straight to the next step.
 */
package startup;

import android.app.Activity;
import android.util.Log;

public final class StartupStep implements StartupNode {
  private final Activity activity;

  public StartupStep(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldRun() {
    return !activity.isFinishing();
  }

  @Override
  public void start(StartupChain chain) {
    Log.i("startup", "step " + chain.steps.indexOf(this) + " of " + activity.getClass().getSimpleName());
    chain.proceed();
  }
}
