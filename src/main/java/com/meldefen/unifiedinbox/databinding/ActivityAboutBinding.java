/*
 * Typed view holder for the About screen. It finds the extra-info layout, back button and version
 * text through the inherited find.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.csxw.android.extrainfo.ExtraInfoLayout;
import com.meldefen.unifiedinbox.R;

public final class ActivityAboutBinding extends Views {
  public final ExtraInfoLayout extraInfoLayout;
  public final ImageView mustBackAny;
  public final TextView mustVersionTv;

  private ActivityAboutBinding(View root) {
    super(root);
    extraInfoLayout = find(R.id.must_extra_info);
    mustBackAny = find(R.id.must_back_any);
    mustVersionTv = find(R.id.must_version_tv);
  }

  /**
   * The constructor is private, so bind is the only way to build one, and each call repeats the
   * lookups.
   */
  public static ActivityAboutBinding bind(View root) {
    return new ActivityAboutBinding(root);
  }
}
