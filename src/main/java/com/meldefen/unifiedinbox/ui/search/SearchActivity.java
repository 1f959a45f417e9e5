/*
 * Drives the mail search screen, which switches between a history panel and a results panel.
 * initView wires the back, search, delete-history, tag and item click handlers, attaches
 * mailAdapter to the result list, and asks SearchViewModel to load data. observeData feeds the
 * view model's results LiveData through a ResultObserver. search hides the keyboard, sets
 * showingResults to 1, shows the results panel and a loading indicator, then submits a SearchTask
 * to TaskExecutor.executor. onBackPressed reads showingResults to choose between going back to the
 * history panel and leaving the activity.
 */
package com.meldefen.unifiedinbox.ui.search;

import shared.BindingClickAction;
import shared.ViewModelInitializer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivitySearchBinding;
import com.meldefen.unifiedinbox.databinding.LayoutEmptyViewBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;
import com.meldefen.unifiedinbox.ui.main.adapter.MailCenterAdapter;
import com.meldefen.unifiedinbox.ui.viewmodel.SearchViewModel;

import navigation.ActivityStarter;

import component.ContainerAware;

import container.DependencyContainer;

import java.util.ArrayList;

import lazy.LazyMode;
import lazy.LazyValue;

import runtime.GlobalContainer;

import searching.ResultObserver;
import searching.SearchAction;
import searching.SearchClickListener;
import searching.SearchKeyListener;
import searching.SearchTask;

import tasks.TaskCallback;
import tasks.TaskExecutor;

import util.LazyFactory;
import utils.NullChecks;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding> implements ContainerAware {
    public static final ActivityStarter Companion = new ActivityStarter(7, 0);
    /**
     * Resolved on the first getViewModel call, so the SearchViewModel is not built until initView
     * or observeData asks for it.
     */
    public final LazyValue viewModel = LazyFactory.create(LazyMode.NONE, new ViewModelInitializer(this, null, null, null, 6));
    public final MailCenterAdapter mailAdapter = new MailCenterAdapter();
    /**
     * Works as a flag: 0 while the history panel is visible and 1 after search switches to
     * results. onBackPressed resets it to 0.
     */
    public int showingResults;

    @Override
    public final DependencyContainer getDependencyContainer() {
        return GlobalContainer.get();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void initView() {
        // Each binding view is null-checked before a listener is attached, so a layout missing one
        // of these IDs fails here rather than on the first tap. The same SearchClickListener type
        // handles both history tag taps and result item taps.
        ActivitySearchBinding requireBinding = (ActivitySearchBinding) requireBinding();
        ImageView imageView = requireBinding.mustBack;
        NullChecks.checkValueNotNull(imageView, "mustBackAny");
        util.ViewClicks.setOnClick(imageView, new SearchAction(this, 1));
        ShapeTextView shapeTextView = requireBinding.mustSearch;
        NullChecks.checkValueNotNull(shapeTextView, "mustSearchAny");
        util.ViewClicks.setOnClick(shapeTextView, new BindingClickAction(5, requireBinding, this));
        requireBinding.searchInput.setOnKeyListener(new SearchKeyListener(requireBinding));
        TextView textView = requireBinding.mustDeleteHistory;
        NullChecks.checkValueNotNull(textView, "mustDeleteHistoryAny");
        util.ViewClicks.setOnClick(textView, new SearchAction(this, 2));
        requireBinding.historyTags.setOnTagClickListener(new SearchClickListener(this));
        MailCenterAdapter mailCenterAdapter = this.mailAdapter;
        mailCenterAdapter.setOnItemClickListener(new SearchClickListener(this));
        widgets.EmptyView emptyView = new widgets.EmptyView(this);
        LayoutEmptyViewBinding layoutEmptyViewBinding = emptyView.binding;
        // The empty view's binding may be null. In that case the custom no-results text is
        // skipped, but the adapter still gets the empty view.
        TextView textView2 = layoutEmptyViewBinding != null ? layoutEmptyViewBinding.emptyText : null;
        if (textView2 != null) {
            textView2.setText("没有搜索到相关邮件");
        }
        mailCenterAdapter.setEmptyView(emptyView);
        // The adapter shows emptyView whenever its list is empty, for example right after
        // onBackPressed clears it.
        requireBinding.resultList.setLayoutManager(new LinearLayoutManager(this));
        requireBinding.resultList.setAdapter(mailCenterAdapter);
        // Runs last, so the list, its adapter and all listeners are already in place when loading
        // begins.
        getViewModel().loadData();
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    @Override
    public final void observeData() {
        // The observer is bound to this activity's lifecycle, so result updates reach it only
        // while it is active and stop once it is destroyed.
        getViewModel().results.observe(this, new ResultObserver(new SearchAction(this, 0)));
    }

    @Override
    public final void onBackPressed() {
        // While results are on screen, back returns to the history panel instead of closing. Only
        // a back press made while the flag is 0 reaches the default handling.
        if (this.showingResults == 0) {
            super.onBackPressed();
        } else {
            ActivitySearchBinding requireBinding = (ActivitySearchBinding) requireBinding();
            View view = requireBinding.mustResult;
            NullChecks.checkValueNotNull(view, "mustResultAny");
            // 8 is View.GONE and 0 is View.VISIBLE, so this hides the results panel and shows the
            // history panel.
            view.setVisibility(8);
            View view2 = requireBinding.mustHistory;
            NullChecks.checkValueNotNull(view2, "mustHistoryAny");
            view2.setVisibility(0);
            this.showingResults = 0;
            // Replacing the list with an empty one drops the old results, so the next search
            // starts from a blank list.
            this.mailAdapter.setList(new ArrayList<>());
        }
    }

    public final void search(String str) {
        // Hides the soft keyboard using the root view before the panels change.
        keyboard.SoftInput.hide(((ActivitySearchBinding) requireBinding()).getRoot());
        this.showingResults = 1;
        ActivitySearchBinding requireBinding = (ActivitySearchBinding) requireBinding();
        View view = requireBinding.mustResult;
        NullChecks.checkValueNotNull(view, "mustResultAny");
        view.setVisibility(0);
        View view2 = requireBinding.mustHistory;
        NullChecks.checkValueNotNull(view2, "mustHistoryAny");
        view2.setVisibility(8);
        showLoading();
        TaskCallback callback = new TaskCallback(this, 2);
        callbacks.ActivityCallback activityCallback = new callbacks.ActivityCallback(this, 9);
        SearchAction searchAction = new SearchAction(this, 3);
        // The keyword null check comes after the panels and the loading indicator have already
        // switched. A null keyword therefore throws with the results panel showing.
        NullChecks.checkParameterNotNull(str, "keywords");
        TaskExecutor.executor.submit(new SearchTask(activityCallback, str, callback, searchAction));
    }
}
