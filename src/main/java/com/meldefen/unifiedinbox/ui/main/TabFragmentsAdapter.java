/*
 * Feeds the main pager from the activity's mTabFragments: the item count is the list size, and
 * each position returns the fragment already built at that index. Both methods throw an
 * uninitialized-property exception if they are called before MainActivity.initView fills the list.
 */
package com.meldefen.unifiedinbox.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentsAdapter extends FragmentStateAdapter {

  public final MainActivity activity;

  public TabFragmentsAdapter(MainActivity mainActivity) {
    super(mainActivity);
    this.activity = mainActivity;
  }

  @Override
  public final Fragment createFragment(int position) {
    ArrayList list = this.activity.mTabFragments;
    if (list != null) {
      // An out-of-range position throws IndexOutOfBoundsException from the list.
      Object obj = list.get(position);
      Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
      return (Fragment) obj;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
    throw null;
  }

  @Override
  public final int getItemCount() {
    ArrayList list = this.activity.mTabFragments;
    if (list != null) {
      return list.size();
    }
    Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
    throw null;
  }
}
