/*
 * Forwards each ViewPager2 page selection to the main activity, which restyles its tabs for the
 * newly selected position.
 */
package com.meldefen.unifiedinbox.ui.main;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {

  public final MainActivity activity;

  public TabPageChangeCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onPageSelected(int position) {
    this.activity.updateTabStyles(position);
  }
}
