/*
 * Runnable with two behaviours picked by kind. Kind 16 hands two Runnables to MailManager.onMain,
 * first then second. Any other kind makes a MainActivity select the tab carried by a
 * TabChangeEvent. Fields of the wrong type fail with ClassCastException.
 */
package mainactions;

import com.meldefen.unifiedinbox.ui.main.MainActivity;
import events.TabChangeEvent;
import mailcore.MailManager;

public final class MainThreadTask implements Runnable {
  private final int kind;
  private final Object first;
  private final Object second;

  public MainThreadTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    if (kind == 16) {
      MailManager.onMain((Runnable) first);
      MailManager.onMain((Runnable) second);
    } else {
      ((MainActivity) first).selectTab(((TabChangeEvent) second).position);
    }
  }
}
