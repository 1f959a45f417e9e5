/*
 * Click listener that switches MainActivity to tab 1 on any click, whichever view was tapped.
 * which is ignored.
 */
package clickactions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.main.MainActivity;

public final class MainClickAction implements View.OnClickListener {
  private final MainActivity activity;

  public MainClickAction(MainActivity activity, int which) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.selectTab(1);
  }
}
