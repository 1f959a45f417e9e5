/*
 * Looks up the main fragment's refresh layout, mail list and ad container by ID under the given
 * root. Construction fails with a NullPointerException naming the resource if any of the three is
 * absent, so the layout and these IDs must change together.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.meldefen.unifiedinbox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainBinding extends Views {
  public final SmartRefreshLayout mustRefreshLayout;
  public final RecyclerView mustMailRv;
  public final FrameLayout mustAdFl;

  private FragmentMainBinding(View root) {
    super(root);
    mustRefreshLayout = find(R.id.must_refresh_layout);
    mustMailRv = find(R.id.must_mail_rv);
    mustAdFl = find(R.id.must_ad_fl);
  }

  public static FragmentMainBinding bind(View root) {
    return new FragmentMainBinding(root);
  }
}
