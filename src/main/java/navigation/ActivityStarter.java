/*
 * Opens a screen chosen by a numeric code given at construction. start builds an explicit Intent
 * for the class that target returns. Codes 0, 1, 4, 7, 27 and 28 map to fixed screens, and every
 * other code, for example 3, falls back to the login screen.
 */
package navigation;

import android.content.*;
import com.meldefen.unifiedinbox.ui.add.AddMailActivity;
import com.meldefen.unifiedinbox.ui.basic.*;
import com.meldefen.unifiedinbox.ui.main.MainActivity;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;

public final class ActivityStarter {
  private final int screen;

  public ActivityStarter(int screen, int unused) {
    this.screen = screen;
  }

  public void start(Context context) {
    context.startActivity(new Intent(context, target()));
  }

  private Class<?> target() {
    return switch (screen) {
      case 0 -> SettingActivity.class;
      case 1 -> AddMailActivity.class;
      case 4 -> MainActivity.class;
      case 7 -> SearchActivity.class;
      case 27 -> AboutActivity.class;
      case 28 -> FeedbackActivity.class;
      default -> LoginActivity.class;
    };
  }
}
