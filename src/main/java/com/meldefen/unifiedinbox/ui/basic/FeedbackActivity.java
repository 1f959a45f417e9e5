/*
 * Sets up the feedback screen: a back button, a watcher on the content field, a submit button and
 * a second button. Each control is null-checked on the binding before its listener is attached.
 * The constructor creates a view-model lazy from a ViewModelInitializer. initData does nothing.
 */
package com.meldefen.unifiedinbox.ui.basic;

import shared.BindingClickAction;
import shared.ViewModelInitializer;

import actions.FeedbackClickAction;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivityFeedbackBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;

import callbacks.BindingTextWatcher;

import navigation.ActivityStarter;

import util.Checks;
import util.LazyFactory;
import util.ViewClicks;

import lazy.LazyMode;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    public static final ActivityStarter Companion = new ActivityStarter(28, 0);

    public FeedbackActivity() {
        LazyFactory.create(LazyMode.NONE, new ViewModelInitializer(this, null, null, null, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityFeedbackBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        Checks.checkValue(mustBackAny, "mustBackAny");
        // The back button and the mustGetAny button both use FeedbackClickAction with this
        // activity, and the index (0 or 1) tells the two apart.
        ViewClicks.setOnClick(mustBackAny, new FeedbackClickAction(this, 0));

        TextView mustContentEt = binding.mustContentEt;
        Checks.checkValue(mustContentEt, "mustContentEt");
        // The watcher gets the whole binding, not just this field, so it can reach other views of
        // the screen.
        mustContentEt.addTextChangedListener(new BindingTextWatcher(binding, 3));

        ShapeTextView mustSubmitAny = binding.mustSubmitAny;
        Checks.checkValue(mustSubmitAny, "mustSubmitAny");
        // Unlike the other buttons, the submit action gets both the binding and the activity.
        ViewClicks.setOnClick(mustSubmitAny, new BindingClickAction(2, binding, this));

        ShapeTextView mustGetAny = binding.mustGetAny;
        Checks.checkValue(mustGetAny, "mustGetAny");
        ViewClicks.setOnClick(mustGetAny, new FeedbackClickAction(this, 1));
    }
}
