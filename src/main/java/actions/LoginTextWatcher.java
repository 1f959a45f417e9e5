/*
 * Text watcher for the login fields. It ignores the before and during hooks and, after each edit,
 * asks LoginActivity to refresh its login state. which is not kept.
 */
package actions;

import android.text.*;
import com.meldefen.unifiedinbox.ui.basic.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
  private final LoginActivity activity;

  public LoginTextWatcher(LoginActivity activity, int which) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    LoginActivity.refreshLoginState(activity);
  }
}
