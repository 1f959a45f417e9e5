/*
 * Resets shared mail state: value 0 closes the store, and any other value clears the current
 * account.
 */
package mailcore;

public final class MailTask implements Runnable {
  private final int which;

  public MailTask(int which) {
    this.which = which;
  }

  @Override
  public void run() {
    if (which == 0) {
      MailManager.disconnect();
    } else {
      MailManager.current = null;
    }
  }
}
