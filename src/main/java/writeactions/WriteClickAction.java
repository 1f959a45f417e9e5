/*
 * Click listener that passes the compose screen's back control to the activity's back handling,
 * whatever which is.
 */
package writeactions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.core.WriteActivity;

public final class WriteClickAction implements View.OnClickListener {
  private final WriteActivity activity;

  public WriteClickAction(WriteActivity activity, int which) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
