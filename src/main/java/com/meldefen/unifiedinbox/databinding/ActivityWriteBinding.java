/*
 * Typed view holder for the compose screen: the receiver and content fields plus the back, send
 * and save buttons.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

public final class ActivityWriteBinding extends Views {
  public final EditText receiverText;
  public final EditText contentText;
  /**
   * Back and send are held as TextView, while save is held as a ShapeTextView.
   */
  public final TextView mustBackAny;
  public final TextView mustSendAny;
  public final ShapeTextView mustSaveAny;

  private ActivityWriteBinding(View root) {
    super(root);
    receiverText = find(R.id.receiver_text);
    contentText = find(R.id.content_text);
    mustBackAny = find(R.id.must_back_any);
    mustSendAny = find(R.id.must_send_any);
    mustSaveAny = find(R.id.must_save_any);
  }

  public static ActivityWriteBinding bind(View root) {
    return new ActivityWriteBinding(root);
  }
}
