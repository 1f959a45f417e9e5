package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

public final class ActivityFeedbackBinding extends Views {
  public final ImageView a;
  public final EditText b;
  public final ShapeTextView c;
  public final ShapeTextView d;

  private ActivityFeedbackBinding(View root) {
    super(root);
    a = find(R.id.must_back_any);
    b = find(R.id.must_content_et);
    c = find(R.id.must_get_any);
    d = find(R.id.must_submit_any);
  }

  public static ActivityFeedbackBinding bind(View root) {
    return new ActivityFeedbackBinding(root);
  }
}
