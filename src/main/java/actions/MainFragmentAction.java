/*
 * Callback for the main fragment. A which of 1 opens the add-mail screen, and any other value
 * hides the ad container mustAdFl through ViewUtils.
 */
package actions;

import com.meldefen.unifiedinbox.ui.main.MainFragment;
import listener.MailEmptyListener;
import shared.ViewUtils;

public final class MainFragmentAction implements MailEmptyListener {
  private final MainFragment fragment;
  private final int which;

  public MainFragmentAction(MainFragment fragment, int which) {
    this.fragment = fragment;
    this.which = which;
  }

  @Override
  public void invoke() {
    if (which == 1) {
      MainFragment.openAddMail(fragment);
    } else {
      ViewUtils.hide(fragment.getBinding().mustAdFl);
    }
  }
}
