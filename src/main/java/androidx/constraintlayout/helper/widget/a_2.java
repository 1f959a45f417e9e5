package androidx.constraintlayout.helper.widget;

import com.meldefen.unifiedinbox.ui.basic.LoginActivity;

public final class a_2 implements Runnable {
  private final LoginActivity activity;

  public a_2(LoginActivity activity, int which) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startCountdown();
  }
}
