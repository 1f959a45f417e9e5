/*
 * When invoked, records false for its tab position in the insertedTabs map of the activity's
 * tab-switch view model, overwriting any earlier entry for that position.
 */
package mainactions;

import com.meldefen.unifiedinbox.ui.main.MainActivity;
import com.meldefen.unifiedinbox.ui.viewmodel.TabSwitchInsertAdViewModel;
import listener.MailEmptyListener;

public final class TabAdCallback implements MailEmptyListener {
  private final MainActivity activity;
  private final int position;

  public TabAdCallback(MainActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void invoke() {
    ((TabSwitchInsertAdViewModel) activity.tabSwitchViewModel.getValue()).insertedTabs.put(position, false);
  }
}
