/*
 * Runnable that calls the login screen's startCountdown, so that step can be scheduled like any
 * other Runnable.
 */
package actions;

import com.meldefen.unifiedinbox.ui.basic.LoginActivity;

public final class LoginCountdownTask implements Runnable {
  private final LoginActivity activity;

  public LoginCountdownTask(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startCountdown();
  }
}
