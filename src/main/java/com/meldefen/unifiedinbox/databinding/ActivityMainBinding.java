/*
 * Typed view holder for the main screen that keeps the tab container and the ViewPager2.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import androidx.viewpager2.widget.ViewPager2;
import com.meldefen.unifiedinbox.R;

public final class ActivityMainBinding extends Views {
  public final LinearLayout tabContainer;
  public final ViewPager2 viewPager;

  private ActivityMainBinding(View root) {
    super(root);
    tabContainer = find(R.id.tab_container);
    viewPager = find(R.id.view_pager);
  }

  /**
   * bind builds a fresh holder on each call.
   */
  public static ActivityMainBinding bind(View root) {
    return new ActivityMainBinding(root);
  }
}
