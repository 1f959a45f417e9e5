/*
 * Re-enables pull-to-refresh on the mail center fragment's layout and then triggers a refresh in
 * code, packaged as a Runnable that can be posted for later.
 */
package mainactions;

import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;

public final class MailCenterDelayedTask implements Runnable {
  private final MailCenterFragment fragment;

  public MailCenterDelayedTask(MailCenterFragment fragment, int kind) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.requireBinding().refreshLayout.setEnableRefresh(true);
    fragment.requireBinding().refreshLayout.autoRefresh();
  }
}
