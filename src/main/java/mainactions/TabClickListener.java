/*
 * Click listener bound to one tab position; a click on its view asks the MainActivity to select
 * that tab.
 */
package mainactions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.main.MainActivity;

public final class TabClickListener implements View.OnClickListener {
  private final MainActivity activity;
  private final int position;

  public TabClickListener(MainActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    activity.selectTab(position);
  }
}
