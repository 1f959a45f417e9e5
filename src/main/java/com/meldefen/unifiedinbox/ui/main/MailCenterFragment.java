/*
 * Shows a mail list below a horizontal folder-tab strip, inside a pull-to-refresh layout, with a
 * banner ad above. Account changes arrive on the main thread as CurMailChangeEvent, which resets
 * pageIndex and stores currentMailAccount. Pull-to-refresh then either reloads currentFolder, when
 * refreshPending is set, or clears the list and asks MailManager to refresh the whole account.
 * Folder loads post a UI task through the fragment's handler and run the fetch on MailManager's
 * shared executor, with callback objects holding this fragment. A MailSendEvent submits a
 * background task unless a refresh is already running.
 */
package com.meldefen.unifiedinbox.ui.main;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.core.MailAccountBean;
import com.meldefen.unifiedinbox.databinding.FragmentMailCenterBinding;
import com.meldefen.unifiedinbox.ui.BaseFragment;
import com.meldefen.unifiedinbox.ui.main.adapter.MailCenterAdapter;
import com.meldefen.unifiedinbox.ui.main.adapter.MailCenterTabAdapter;
import com.meldefen.unifiedinbox.views.MyMailEmptyView;

import events.CurMailChangeEvent;
import events.MailSendEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import mailcore.MailManager;
import mailcore.MailTask;

import mainactions.FolderLoadCallback;
import mainactions.FolderMessagesTask;
import mainactions.FolderPostTask;
import mainactions.MailCenterAction;
import mainactions.MailCenterCallback;
import mainactions.MailCenterDelayedTask;
import mainactions.MailCenterItemClick;
import mainactions.MainThreadTask;
import mainactions.RefreshStateTask;

import kotlin.jvm.internal.Intrinsics;
import util.ViewClicks;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sharedactions.ReadAllClickAction;

import widgets.EmptyView;

public final class MailCenterFragment extends BaseFragment<FragmentMailCenterBinding> implements OnRefreshListener {
  public static final int TAB_POSITION = 0;

  /**
   * Null until a CurMailChangeEvent carries an account; onRefresh checks it before asking
   * MailManager for a refresh.
   */
  public MailAccountBean currentMailAccount;

  /**
   * Starts empty; this is the folder onRefresh reloads while refreshPending is set.
   */
  public String currentFolder = "";
  public final MailCenterTabAdapter tabAdapter = new MailCenterTabAdapter();
  public final MailCenterAdapter mailAdapter = new MailCenterAdapter();

  /**
   * Reset to 0 on every account change, including a change to no account.
   */
  public int pageIndex;

  /**
   * When true, the next pull-to-refresh reloads only currentFolder and clears the flag; when
   * false, the whole account is refreshed.
   */
  public boolean refreshPending;

  public final ArrayList selectedItems = new ArrayList<>();

  @Override
  public final void loadAd() {
    FragmentActivity fragmentActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
    FrameLayout frameLayout = ((FragmentMailCenterBinding) getBinding()).mustAdFl;
    Intrinsics.checkNotNullExpressionValue(frameLayout, "mustAdFl");
    AdHelper.loadBannerAd(fragmentActivity, frameLayout, new MailCenterCallback(this, 3));
  }

  @Override
  public final void onRefresh(RefreshLayout smartRefreshLayout) {
    Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshLayout");
    // The flag is cleared after loadFolder returns, but loadFolder only posts and submits work, so
    // the reload itself still runs later.
    if (this.refreshPending) {
      loadFolder(this.currentFolder);
      this.refreshPending = false;
    } else {
      // With no account there is nothing to fetch, so the else branch ends the refresh spinner at
      // once.
      MailAccountBean mailAccountBean = this.currentMailAccount;
      if (mailAccountBean != null) {
        // The list is emptied before the account refresh starts, so old messages are not shown
        // during the reload; the adapter's empty view appears meanwhile.
        ArrayList arrayList = new ArrayList();
        this.mailAdapter.setList(arrayList);
        MailManager.refreshAccount(mailAccountBean, new MailCenterCallback(this, 4), new MailCenterAction(this, 7));
      } else {
        ((FragmentMailCenterBinding) getBinding()).refreshLayout.finishRefresh();
      }
    }
  }

  public final void updateRefreshState(boolean refreshEnabled, boolean loadMoreEnabled) {
    // Posted rather than applied here, so the flags change later on the handler's thread instead
    // of during this call.
    getHandler().post(new RefreshStateTask(this, refreshEnabled, loadMoreEnabled));
  }

  public final void loadFolder(String folderName) {
    // The handler task is posted first and the fetch is submitted to the shared executor second;
    // the two then run independently, and neither waits for the other.
    getHandler().post(new FolderPostTask(this, folderName));
    FolderLoadCallback callback = new FolderLoadCallback(this, folderName, 1);
    MailCenterAction action = new MailCenterAction(this, 4);
    // A null folderName throws here, after the handler task was already posted but before any
    // fetch is submitted.
    Intrinsics.checkNotNullParameter(folderName, "folderName");
    FolderMessagesTask task = new FolderMessagesTask(folderName, action, callback);
    MailManager.executor.submit(task);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_mail_center;
  }

  @Override
  public final void initView() {
    FragmentMailCenterBinding fragmentMailCenterBinding = (FragmentMailCenterBinding) getBinding();
    MailCenterCallback emptyListener = new MailCenterCallback(this, 1);
    MyMailEmptyView myMailEmptyView = fragmentMailCenterBinding.emptyView;
    // getClass() serves only to throw early if the view is null; the listener is then set by
    // direct field assignment.
    myMailEmptyView.getClass();
    myMailEmptyView.emptyListener = emptyListener;
    ShapeTextView shapeTextView = fragmentMailCenterBinding.mustSearchAny;
    Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustSearchAny");
    ViewClicks.setOnClick(shapeTextView, new MailCenterAction(this, 1));
    TextView textView = fragmentMailCenterBinding.mustReadAllAny;
    Intrinsics.checkNotNullExpressionValue(textView, "mustReadAllAny");
    ViewClicks.setOnClick(textView, new ReadAllClickAction(3, fragmentMailCenterBinding, this));
    ShapeTextView shapeTextView2 = fragmentMailCenterBinding.mustWriteAny;
    Intrinsics.checkNotNullExpressionValue(shapeTextView2, "mustWriteAny");
    ViewClicks.setOnClick(shapeTextView2, new MailCenterAction(this, 3));
    BaseQuickAdapter tabAdapter = this.tabAdapter;
    tabAdapter.setOnItemClickListener(new MailCenterItemClick(this, 0));
    RecyclerView recyclerView = fragmentMailCenterBinding.tabRecyclerView;
    // Orientation 0 is horizontal and the layout is not reversed, so the folder tabs scroll
    // sideways from the start edge.
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
    recyclerView.setAdapter(tabAdapter);
    BaseQuickAdapter mailAdapter = this.mailAdapter;
    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
    // Shown whenever the mail list is empty, e.g. right after onRefresh clears it.
    mailAdapter.setEmptyView(new EmptyView(requireContext));
    mailAdapter.setOnItemClickListener(new MailCenterItemClick(this, 1));
    RecyclerView recyclerView2 = fragmentMailCenterBinding.mailRecyclerView;
    recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
    recyclerView2.setAdapter(mailAdapter);
    // Registering the fragment itself makes onRefresh the handler for the pull gesture.
    fragmentMailCenterBinding.refreshLayout.setOnRefreshListener(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onCurMailChangeEvent(CurMailChangeEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    this.pageIndex = 0;
    MailAccountBean mailAccountBean = event.account;
    if (mailAccountBean != null) {
      // Pull-to-refresh is switched off and load-more on through the posted task; the running
      // refresh is finished, and a task holding this fragment runs one second later.
      updateRefreshState(false, true);
      this.currentMailAccount = mailAccountBean;
      ((FragmentMailCenterBinding) getBinding()).refreshLayout.finishRefresh();

      ((FragmentMailCenterBinding) getBinding()).refreshLayout.postDelayed(new MailCenterDelayedTask(this, 0), 1000);
    } else {
      // With no account, refresh and load-more are both disabled, and two MailTask jobs (0 then 1)
      // go to the shared executor in that order.
      updateRefreshState(false, false);
      MailTask mailTask = new MailTask(0);
      ExecutorService executorService = MailManager.executor;
      executorService.submit(mailTask);
      executorService.submit(new MailTask(1));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMailSendEvent(MailSendEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // A send event that arrives during an active pull-to-refresh is dropped, not queued.
    if (((FragmentMailCenterBinding) getBinding()).refreshLayout.getState() == RefreshState.Refreshing) {
      return;
    }
    // Runs on the shared executor with two actions bound to this fragment, selected by 9 and 8.
    MailManager.executor.submit(new MainThreadTask(16, new MailCenterAction(this, 9), new MailCenterAction(this, 8)));
  }

  @Override
  public final void onRetry() {
  }

  @Override
  public final boolean usesEventBus() {
    // Returning true opts this fragment into EventBus; both @Subscribe handlers rely on that
    // registration.
    return true;
  }
}
