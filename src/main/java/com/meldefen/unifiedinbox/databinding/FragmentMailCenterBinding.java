/*
 * Typed view holder for the mail center fragment. It holds the ad container, the empty view, the
 * search, read-all and write buttons, the tab and mail lists, and the pull-to-refresh layout.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMailCenterBinding extends Views {
  /**
   * MainFragmentAction hides this container when its which is not 1.
   */
  public final FrameLayout mustAdFl;
  public final MyMailEmptyView emptyView;
  public final ShapeTextView mustSearchAny;
  public final TextView mustReadAllAny;
  public final ShapeTextView mustWriteAny;
  public final RecyclerView tabRecyclerView;
  public final RecyclerView mailRecyclerView;
  public final SmartRefreshLayout refreshLayout;

  /**
   * All eight lookups run once, here, from the given root.
   */
  private FragmentMailCenterBinding(View root) {
    super(root);
    mustAdFl = find(R.id.must_ad_fl);
    emptyView = find(R.id.empty_view);
    mustSearchAny = find(R.id.must_search_any);
    mustReadAllAny = find(R.id.must_read_all_any);
    mustWriteAny = find(R.id.must_write_any);
    tabRecyclerView = find(R.id.tab_recycler_view);
    mailRecyclerView = find(R.id.mail_recycler_view);
    refreshLayout = find(R.id.refresh_layout);
  }

  public static FragmentMailCenterBinding bind(View root) {
    return new FragmentMailCenterBinding(root);
  }
}
