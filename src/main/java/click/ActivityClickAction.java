/*
 * Click listener that finishes the given activity on any click. which is ignored.
 */
package click;

import android.app.Activity;
import android.view.View;

public final class ActivityClickAction implements View.OnClickListener {
  private final Activity activity;

  public ActivityClickAction(Activity activity, int which) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
