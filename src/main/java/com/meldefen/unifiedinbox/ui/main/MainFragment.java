/*
 * Shows the user's mail accounts in a list and keeps that list in step with account events.
 * initView wires the adapter, its empty view and item clicks, registers this fragment for
 * pull-to-refresh and launches LoadAccountsJob; a pull or a logout event launches the same job
 * again. Added and removed account events edit the adapter's data in place, and a connect failure
 * rolls the selection back. Every selection change goes through MyMailAdapter.setSelectedPosition,
 * which saves the chosen account id and posts the selection event.
 */
package com.meldefen.unifiedinbox.ui.main;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldefen.unifiedinbox.core.MailAccountBean;
import com.meldefen.unifiedinbox.databinding.FragmentMainBinding;
import com.meldefen.unifiedinbox.ui.BaseFragment;
import com.meldefen.unifiedinbox.ui.add.AddMailActivity;
import com.meldefen.unifiedinbox.ui.main.adapter.MyMailAdapter;
import com.meldefen.unifiedinbox.views.MyMailEmptyView;

import actions.DeleteAccountAction;
import actions.LoadAccountsJob;
import actions.MainFragmentAction;
import actions.MyMailItemClick;
import actions.OwnerProducer;
import actions.ViewModelLazyInit;

import ads.AdLoader;

import events.ConnectMailFailEvent;
import events.LogoutEvent;
import events.MailListChangeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import navigation.ActivityStarter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shared.Utils;

import coroutines.CoroutineHelpers;

import tools.DialogHelper;

public final class MainFragment extends BaseFragment<FragmentMainBinding> implements OnRefreshListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so nothing locks the initializer;
     * first use must come from one thread, such as the main thread.
     */
    public final Lazy viewModel$delegate = Utils.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, new OwnerProducer(this, 0), 0));
    /**
     * Handed to the adapter below as its initial data.
     */
    public final ArrayList<MailAccountBean> accountList = new ArrayList<>();
    public final MyMailAdapter mailAdapter = new MyMailAdapter(2131433431, accountList);

    /**
     * requireContext throws if the fragment is not attached, so call this only while it is on
     * screen.
     */
    public static final void openAddMail(MainFragment mainFragment) {
        ActivityStarter starter = AddMailActivity.starter;
        Context requireContext = mainFragment.requireContext();
        starter.start(requireContext);
    }

    /**
     * An account without an id gets no dialog. The dialog's action keeps both the id and the bean,
     * so the deletion can work on either.
     */
    public static final void showDeleteConfirm(MainFragment mainFragment, MailAccountBean mailAccountBean) {
        Integer id = mailAccountBean.getId();
        if (id != null) {
            int intValue = id.intValue();
            FragmentActivity requireActivity = mainFragment.requireActivity();
            DialogHelper.showConfirm(requireActivity, "确定删除此邮箱吗？", new DeleteAccountAction(mainFragment, intValue, mailAccountBean), "确定删除", 0, 216);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Runs the same job that initView starts. Launching it in the lifecycle scope cancels it
        // when the fragment's lifecycle is destroyed.
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoadAccountsJob(this, null), 3);
    }

    @Override
    public final int getLayoutId() {
        return 2131433421;
    }

    @Override
    public final void initView() {
        // Layout setup has to happen before the load is launched at the end of this method, so
        // loaded rows land in a configured RecyclerView.
        FragmentMainBinding fragmentMainBinding = (FragmentMainBinding) getBinding();
        Context requireContext = requireContext();
        MyMailEmptyView myMailEmptyView = new MyMailEmptyView(requireContext, null);
        // Index 1 picks the empty-state behaviour of MainFragmentAction; the ad callback in loadAd
        // uses index 4 of the same class.
        myMailEmptyView.emptyListener = new MainFragmentAction(this, 1);
        MyMailAdapter myMailAdapter = this.mailAdapter;
        myMailAdapter.setEmptyView(myMailEmptyView);
        myMailAdapter.setOnItemClickListener(new MyMailItemClick(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView = fragmentMainBinding.mustMailRv;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myMailAdapter);
        // onRefresh runs on a manual pull and also when onLogoutEvent calls autoRefresh.
        fragmentMainBinding.mustRefreshLayout.setOnRefreshListener(this);
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoadAccountsJob(this, null), 3);
    }

    /**
     * Moves the selection back to the row that was chosen before the failed connection. Example:
     * previous 0 and selected 2 becomes selected 0, previous 2. setSelectedPosition also saves
     * that account id and posts it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onConnectMailFailEvent(ConnectMailFailEvent event) {
        int i = this.mailAdapter.previousPosition;
        MyMailAdapter myMailAdapter = this.mailAdapter;
        if (i != myMailAdapter.selectedPosition) {
            myMailAdapter.setSelectedPosition(i);
        }
    }

    /**
     * Triggers the refresh animation, which in turn calls onRefresh and reloads the accounts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        ((FragmentMainBinding) getBinding()).mustRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        MyMailAdapter myMailAdapter = this.mailAdapter;
        // Added case. The new account goes in at index 0. If that leaves one or two items, for
        // example an empty list becoming [new], the two action entries are appended, giving [new,
        // add, delete]. Position 0 is then selected, so the new account becomes current.
        if (event.added) {
            MailAccountBean mailAccountBean = event.account;
            if (mailAccountBean == null) {
                return;
            }
            List<MailAccountBean> list = myMailAdapter.getData();
            list.add(0, mailAccountBean);
            if (list.size() <= 2) {
                // First account: append the "add" (-1) and "delete" (-2) action entries
                list.add(new MailAccountBean(-1, "添加新邮箱", null, 0, 0, 0, 60, null));
                list.add(new MailAccountBean(-2, "删除此邮箱", null, 0, 0, 0, 60, null));
            }
            myMailAdapter.setSelectedPosition(0);
            return;
        }
        // Removed case. Nothing changes when the event carries no account or no row has the same
        // id.
        MailAccountBean mailAccountBean2 = event.account;
        if (mailAccountBean2 != null) {
            List<MailAccountBean> list2 = myMailAdapter.getData();
            Iterator<MailAccountBean> it = list2.iterator();
            MailAccountBean found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    // Rows are matched by id through Objects.equals, so two null ids also count as
                    // a match.
                    if (Objects.equals(found.getId(), mailAccountBean2.getId())) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            if (found != null) {
                // After the removal the first row is selected. Example: [acct, add, delete]
                // shrinks to [add, delete], so setSelectedPosition clears the list, saves id 0 and
                // posts a null selection.
                list2.remove(list2.indexOf(mailAccountBean2));
                myMailAdapter.setSelectedPosition(0);
                return;
            }
            return;
        }
    }

    @Override
    public final boolean usesEventBus() {
        return true;
    }

    /**
     * Left empty because the accounts are loaded from initView and onRefresh.
     */
    @Override
    public final void loadData() {
    }

    @Override
    public final void loadAd() {
        FragmentActivity requireActivity = requireActivity();
        FrameLayout frameLayout = ((FragmentMainBinding) getBinding()).mustAdFl;
        // Loads an ad into the mustAdFl container, with MainFragmentAction index 4 as the
        // callback.
        AdLoader.load(requireActivity, frameLayout, new MainFragmentAction(this, 4));
    }
}
