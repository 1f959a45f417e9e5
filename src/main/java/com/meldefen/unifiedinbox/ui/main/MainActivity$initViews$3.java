package com.meldefen.unifiedinbox.ui.main;

import androidx.viewpager2.widget.ViewPager2;

import navigation.ActivityStarter;

public final class MainActivity$initViews$3 extends ViewPager2.OnPageChangeCallback {

  public final MainActivity activity;

  public MainActivity$initViews$3(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onPageSelected(int position) {
    ActivityStarter companion = MainActivity.tabConfig;
    this.activity.updateTabStyles(position);
  }
}
