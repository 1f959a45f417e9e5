/*
 * Sets up the settings screen: back, logout and exit buttons each get a SettingClickAction bound
 * to this activity. initData launches a SettingObserveTask on the activity's lifecycle scope, and
 * that scope cancels the task when the activity is destroyed. The view model is held in a lazy
 * built by a ViewModelInitializer with the NONE mode.
 */
package com.meldefen.unifiedinbox.ui.basic;

import shared.ViewModelInitializer;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import actions.SettingClickAction;
import navigation.ActivityStarter;
import actions.SettingObserveTask;

import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivitySettingBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;

import coroutines.CoroutineHelpers;

import util.Checks;
import util.LazyFactory;
import util.ViewClicks;

import lazy.LazyMode;
import lazy.LazyValue;

/**
 * 应用设置
 */
public final class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    public static final ActivityStarter Companion = new ActivityStarter(0, 0);
    public final LazyValue viewModel = LazyFactory.create(LazyMode.NONE,
            new ViewModelInitializer(this, null, null, null, 4));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initView() {
        ActivitySettingBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        Checks.checkValue(mustBackAny, "mustBackAny");
        // The index passed to SettingClickAction (0, 1 or 2) is the only thing that tells the
        // three buttons apart.
        ViewClicks.setOnClick(mustBackAny, new SettingClickAction(this, 0));

        ShapeTextView mustLogoutAny = binding.mustLogoutAny;
        Checks.checkValue(mustLogoutAny, "mustLogoutAny");
        ViewClicks.setOnClick(mustLogoutAny, new SettingClickAction(this, 1));

        ShapeTextView mustExitAny = binding.mustExitAny;
        Checks.checkValue(mustExitAny, "mustExitAny");
        ViewClicks.setOnClick(mustExitAny, new SettingClickAction(this, 2));
    }


    @Override
    public final void initData() {
        // Observation starts in initData, apart from the view wiring in initView, and the task is
        // handed this activity.
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0,
                new SettingObserveTask(this, null), 3);

    }

}
