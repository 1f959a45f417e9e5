/*
 * Hosts the app's three-tab shell. initView runs a startup chain, which gains a privacy step when
 * no privacy agreement is stored. It then builds three fragments, one weighted tab view for each,
 * and a ViewPager2 whose adapter reads mTabFragments. selectTab moves the pager, restyles the
 * strip through updateTabStyles and checks a lazily created view model's insertedTabs map to
 * decide whether an insert ad is shown. TabChangeEvents are acted on half a second later.
 * onDestroy clears Glide's memory cache and launches a cleanup coroutine.
 */
package com.meldefen.unifiedinbox.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdHelper;

import clickactions.MainClickAction;

import com.bumptech.glide.Glide;
import com.csxw.android.ad.repository.localcache.AdLocalCache;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivityMainBinding;
import com.meldefen.unifiedinbox.databinding.ItemMainTabBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;
import com.meldefen.unifiedinbox.ui.viewmodel.TabSwitchInsertAdViewModel;

import navigation.ActivityStarter;

import events.TabChangeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import launchactions.StartupFinishAction;

import mailcore.MailManager;

import mainactions.DestroyCleanupTask;
import mainactions.MainThreadTask;
import mainactions.TabAdCallback;
import mainactions.TabClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shared.ViewModelInitializer;

import startup.PrivacyListener;
import startup.PrivacyStep;
import startup.StartupChain;
import startup.StartupNode;
import startup.StartupStep;

import component.ContainerAware;
import container.DependencyContainer;
import coroutines.CoroutineHelpers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import runtime.GlobalContainer;
import util.ViewClicks;

public final class MainActivity extends BaseActivity<ActivityMainBinding> implements PrivacyListener, ContainerAware {
  /**
   * The three lists share indexes, so position i holds fragment i, icon i and title i; all stay
   * null until initView fills them.
   */
  public ArrayList mTabFragments;
  public ArrayList mTabIconResIds;
  public ArrayList mTabTitles;
  /**
   * Created on the first getValue with no synchronisation (LazyThreadSafetyMode.NONE), so it
   * should only be read from one thread; here that is the main thread.
   */
  public final Lazy tabSwitchViewModel;

  public static final ActivityStarter tabConfig = new ActivityStarter(4, 0);

  public MainActivity() {
    this.tabSwitchViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null, 5));
  }

  @Override
  public final DependencyContainer getDependencyContainer() {
    return GlobalContainer.get();
  }

  // Releases image caches and runs the cleanup task before the activity goes away.
  @Override
  public final void onDestroy() {
    Glide.get(this).clearMemory();
    // Launched in the activity's lifecycle scope, which is cancelled once the activity is
    // destroyed, so the cleanup cannot rely on finishing work that suspends past that point.
    CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new DestroyCleanupTask(this, null), 3);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onTabChangeEvent(TabChangeEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Deferred 500 ms on the tab strip's message queue; the task receives both the activity and
    // the event.
    getBinding().tabContainer.postDelayed(new MainThreadTask(21, this, event), 500);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public final void initData() {
  }

  @Override
  public final void initView() {
    // The two leading StartupSteps are always added; the privacy step and one more StartupStep are
    // added only while privacy has not been agreed.
    List checks = CollectionsKt.createListBuilder();
    checks.add(new StartupStep(this));
    checks.add(new StartupStep(this));
    if (!AdLocalCache.INSTANCE.isPrivacyAgree()) {
      checks.add(new PrivacyStep(this, this));
      checks.add(new StartupStep(this));
    }
    List steps = CollectionsKt.build(checks);

    StartupChain chain = new StartupChain(steps, new StartupFinishAction(this, 3));
    // Start the chain at the first step that wants to run.
    Iterator it = chain.steps.iterator();
    Object next;
    // If no step's shouldRun returns true, current stays null and no step is started.
    do {
      if (!it.hasNext()) {
        next = null;
        break;
      }
      next = it.next();
    } while (!((StartupNode) next).shouldRun());
    StartupNode first = (StartupNode) next;
    chain.current = first;
    if (first != null) {
      first.start(chain);
    }

    // -1 marks the middle slot as having no icon; together with its empty title, that slot becomes
    // a blank tab.
    this.mTabIconResIds = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.icon_home_select, -1, R.mipmap.icon_my_select});
    this.mTabTitles = CollectionsKt.arrayListOf(new String[]{"我的邮箱", "", "个人中心"});
    // The fragments are created here and kept in mTabFragments; the pager adapter hands out these
    // same instances rather than building new ones.
    Fragment[] fragments = new Fragment[3];
    int mainDefault = MainFragment.DEFAULT_INDEX;
    Bundle bundle = new Bundle();
    Fragment mainFragment = new MainFragment();
    mainFragment.setArguments(bundle);
    fragments[0] = mainFragment;
    int mailCenterDefault = MailCenterFragment.TAB_POSITION;
    Bundle bundle1 = new Bundle();
    Fragment mailCenterFragment = new MailCenterFragment();
    mailCenterFragment.setArguments(bundle1);
    fragments[1] = mailCenterFragment;
    int myDefault = MyFragment.DEFAULT_INDEX;
    Bundle bundle2 = new Bundle();
    Fragment myFragment = new MyFragment();
    myFragment.setArguments(bundle2);
    fragments[2] = myFragment;
    ArrayList tabFragments = CollectionsKt.arrayListOf(fragments);
    this.mTabFragments = tabFragments;
    int index = 0;
    for (Object item : tabFragments) {
      int nextIndex = index + 1;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      Fragment fragment = (Fragment) item;
      ActivityMainBinding activityMainBinding2 = (ActivityMainBinding) getBinding();
      LayoutInflater from = LayoutInflater.from(this);
      ItemMainTabBinding itemMainTabBinding = ItemMainTabBinding.inflate(from);
      Intrinsics.checkNotNullExpressionValue(itemMainTabBinding, "inflate(...)");
      View root = itemMainTabBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // Width 0 with weight 1 and height MATCH_PARENT split the strip into equal columns, one per
      // fragment.
      root.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
      ArrayList list = this.mTabIconResIds;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mTabIconResIds");
        throw null;
      }
      Integer num = (Integer) list.get(index);
      ImageView imageView = itemMainTabBinding.tabIcon;
      TextView textView = itemMainTabBinding.tabTitle;
      // A tab gets an icon, a title and a click listener only if its icon is not -1 and its title
      // is not empty; index 1 (-1, "") fails, so it stays an empty view that cannot be clicked.
      if (num == null || num.intValue() != -1) {
        ArrayList list2 = this.mTabTitles;
        if (list2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mTabTitles");
          throw null;
        }
        Object title = list2.get(index);
        Intrinsics.checkNotNullExpressionValue(title, "get(...)");
        if (((CharSequence) title).length() > 0) {
          ArrayList list3 = this.mTabIconResIds;
          if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabIconResIds");
            throw null;
          }
          Object icon = list3.get(index);
          Intrinsics.checkNotNullExpressionValue(icon, "get(...)");
          imageView.setImageResource(((Number) icon).intValue());
          ArrayList list4 = this.mTabTitles;
          if (list4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabTitles");
            throw null;
          }
          textView.setText((CharSequence) list4.get(index));
          root.setOnClickListener(new TabClickListener(this, index));
        }
      }
      // The first tab starts highlighted to match the pager's initial page 0; updateTabStyles
      // handles every later switch.
      if (index == 0) {
        imageView.setSelected(true);
        textView.setSelected(true);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
      }
      activityMainBinding2.tabContainer.addView(root);
      index = nextIndex;
    }
    Collection list5 = this.mTabFragments;
    if (list5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
      throw null;
    } else if (!list5.isEmpty()) {
      ActivityMainBinding activityMainBinding3 = (ActivityMainBinding) getBinding();
      ArrayList list6 = this.mTabFragments;
      if (list6 != null) {
        activityMainBinding3.viewPager.setOffscreenPageLimit(list6.size());
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
        throw null;
      }
    }
    // The adapter reads mTabFragments, so it is set only after the list is built; swiping is then
    // disabled, so pages change only through code such as selectTab.
    getBinding().viewPager.setAdapter(new TabFragmentsAdapter(this));
    ((ActivityMainBinding) getBinding()).viewPager.setUserInputEnabled(false);
    getBinding().viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this));

    ActivityMainBinding activityMainBinding4 = (ActivityMainBinding) getBinding();
    // The add button may be missing from the layout, so it is wired only when found.
    View findViewById = activityMainBinding4.getRoot().findViewById(R.id.main_add_any);
    if (findViewById != null) {
      ViewClicks.setOnClick(findViewById, new MainClickAction(this, 11));
    }
    // With at least one account, the app opens on tab 1 and stores false for it, so selectTab
    // shows no insert ad on that first switch; with none, it stays on tab 0 and stores false for
    // tab 0.
    if (MailManager.getMailAccountCount() != 0) {
      ((TabSwitchInsertAdViewModel) this.tabSwitchViewModel.getValue()).insertedTabs.put(1, false);
      selectTab(1);
    } else {
      ((TabSwitchInsertAdViewModel) this.tabSwitchViewModel.getValue()).insertedTabs.put(0, false);
    }
  }

  @Override
  public final boolean useEventBus() {
    return true;
  }

  // Switches the pager and shows an insert ad the first time a tab is entered.
  public final void selectTab(int position) {
    // Selecting the page that is already shown does nothing, so neither the styling nor the ad
    // check runs twice.
    if (position != ((ActivityMainBinding) getBinding()).viewPager.getCurrentItem()) {
      ((ActivityMainBinding) getBinding()).viewPager.setCurrentItem(position, false);
      updateTabStyles(position);
      ((TabSwitchInsertAdViewModel) this.tabSwitchViewModel.getValue()).insertCount = position;
      // Positions never stored default to true, so the ad shows unless the position is stored as
      // false; e.g. after a launch with accounts, tab 1 is false while tabs 0 and 2 still show an
      // ad.
      if (((TabSwitchInsertAdViewModel) this.tabSwitchViewModel.getValue()).insertedTabs.get(position, true)) {
        AdHelper.showInsertAd(10, this, new TabAdCallback(this, position), null);
      }
    }
  }

  /**
   * Takes one index per fragment and expects tabContainer to hold a child at each index, as
   * initView adds them in the same order.
   */
  public final void updateTabStyles(int position) {
        ArrayList list = this.mTabFragments;
        if (list != null) {
            int index = 0;
            for (Object next : list) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    Fragment fragment = (Fragment) next;
                    View childAt = ((ActivityMainBinding) getBinding()).tabContainer.getChildAt(index);
                    // Either lookup may return null, so each view is styled only when it is found.
                    ImageView imageView = (ImageView) childAt.findViewById(R.id.iv_tab_icon);
                    TextView textView = (TextView) childAt.findViewById(R.id.tv_tab_title);
                    if (imageView != null) {
                        imageView.setSelected(index == position);
                    }
                    if (textView != null) {
                        textView.setSelected(index == position);
                    }
                    // The selected tab gets bold text and every other tab normal weight, which
                    // also undoes the bold set on tab 0 at startup.
                    if (index == position) {
                        if (textView != null) {
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                    } else if (textView != null) {
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            return;
        }
        // Reached only if initView has not yet built the tab lists.
        Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
        throw null;
  }
}
