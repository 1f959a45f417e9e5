/*
 * Callback that hides the ad container of the given MyFragment. The fragment's view must still
 * exist, since its binding is read at call time.
 */
package handlers;

import com.meldefen.unifiedinbox.ui.main.MyFragment;
import listener.MailEmptyListener;
import shared.ViewUtils;

public final class IndexedAction implements MailEmptyListener {
  private final MyFragment fragment;

  public IndexedAction(MyFragment fragment, int which) {
    this.fragment = fragment;
  }

  @Override
  public void invoke() {
    ViewUtils.hide(fragment.getBinding().mustAdFl);
  }
}
