/*
 * Typed view holder for the feedback screen. BindingTextWatcher changes the alpha of the
 * mustSubmitAny view held here.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

public final class ActivityFeedbackBinding extends Views {
  public final ImageView mustBackAny;
  public final EditText mustContentEt;
  public final ShapeTextView mustGetAny;
  public final ShapeTextView mustSubmitAny;

  /**
   * All four views are looked up once when the holder is built and then kept in final fields.
   */
  private ActivityFeedbackBinding(View root) {
    super(root);
    mustBackAny = find(R.id.must_back_any);
    mustContentEt = find(R.id.must_content_et);
    mustGetAny = find(R.id.must_get_any);
    mustSubmitAny = find(R.id.must_submit_any);
  }

  public static ActivityFeedbackBinding bind(View root) {
    return new ActivityFeedbackBinding(root);
  }
}
