/*
 * Typed view holder for the settings screen. SettingObserveTask toggles the mustLogoutAny view
 * held here according to the user value.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

public final class ActivitySettingBinding extends Views {
  public final ImageView mustBackAny;
  public final ShapeTextView mustExitAny;
  public final ShapeTextView mustLogoutAny;

  /**
   * The three views are looked up once from root and kept in final fields.
   */
  private ActivitySettingBinding(View root) {
    super(root);
    mustBackAny = find(R.id.must_back_any);
    mustExitAny = find(R.id.must_exit_any);
    mustLogoutAny = find(R.id.must_logout_any);
  }

  public static ActivitySettingBinding bind(View root) {
    return new ActivitySettingBinding(root);
  }
}
