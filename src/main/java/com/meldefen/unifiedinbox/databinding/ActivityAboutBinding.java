package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.csxw.android.extrainfo.ExtraInfoLayout;
import com.meldefen.unifiedinbox.R;

public final class ActivityAboutBinding extends Views {
  public final ExtraInfoLayout a;
  public final ImageView b;
  public final TextView c;

  private ActivityAboutBinding(View root) {
    super(root);
    a = find(R.id.must_extra_info);
    b = find(R.id.must_back_any);
    c = find(R.id.must_version_tv);
  }

  public static ActivityAboutBinding bind(View root) {
    return new ActivityAboutBinding(root);
  }
}
