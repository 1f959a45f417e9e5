/*
 * Typed view holder for the login screen. Each single-letter field holds the view whose id is
 * found for it in the constructor.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

public final class ActivityLoginBinding extends Views {
  public final ImageView a;
  public final CheckBox b;
  public final EditText c;
  public final ShapeTextView d;
  public final TextView e;
  public final EditText f;
  public final TextView g;
  public final TextView h;

  private ActivityLoginBinding(View root) {
    super(root);
    a = find(R.id.must_back_any);
    // b is the checkbox that CallbackAction ticks; f and c are the phone and code fields that
    // LoginClickAction reads.
    b = find(R.id.must_agree_cb);
    c = find(R.id.must_code_et);
    d = find(R.id.must_login_any);
    e = find(R.id.must_login_wx_any);
    f = find(R.id.must_phone_et);
    g = find(R.id.must_privacy_tv);
    h = find(R.id.must_send_code_tv);
  }

  public static ActivityLoginBinding bind(View root) {
    return new ActivityLoginBinding(root);
  }
}
