package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

public final class ActivitySettingBinding extends Views {
  public final ImageView a;
  public final ShapeTextView b;
  public final ShapeTextView c;

  private ActivitySettingBinding(View root) {
    super(root);
    a = find(R.id.must_back_any);
    b = find(R.id.must_exit_any);
    c = find(R.id.must_logout_any);
  }

  public static ActivitySettingBinding bind(View root) {
    return new ActivitySettingBinding(root);
  }
}
