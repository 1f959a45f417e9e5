/*
 * Shows the about screen: a back button, a version label and an extra-info panel that loads in the
 * background. Two lazy values, one for the version source and one for the app config, are built
 * from initializers that get this activity. initView reads both of them. It builds the version
 * text from a fixed prefix and the source's suffix. Then it launches a coroutine on the activity's
 * lifecycle scope that loads the extra info into the layout through a presenter, using the project
 * id and app client from the config. initData does nothing.
 */
package com.meldefen.unifiedinbox.ui.basic;

import statusbar.StatusBarOwner;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import actions.AboutExtraInfoCallback;

import appimpl.AppInfoSource;

import coroutines.CoroutineHelpers;

import bar.StatusBar;

import com.csxw.android.extrainfo.ExtraInfoLayout;
import com.csxw.android.extrainfo.ExtraInfoLoadBlock;
import com.csxw.android.extrainfo.ExtraInfoPresenter;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivityAboutBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;

import navigation.ActivityStarter;

import click.ActivityClickAction;

import provide.InstanceInitializer;

import bars.StatusBars;

import util.Checks;
import util.LazyFactory;
import util.ViewClicks;

import config.AppConfig;

import lazy.LazyMode;
import lazy.LazyValue;


public final class AboutActivity extends BaseActivity<ActivityAboutBinding>
        implements StatusBarOwner {
    public static final ActivityStarter Companion = new ActivityStarter(27, 0);
    public final LazyValue versionProvider;
    public final LazyValue appConfig;

    public AboutActivity() {
        // Both lazies use the synchronized mode. Their initializers receive this activity, and the
        // values are obtained through getValue in initView.
        LazyMode mode = LazyMode.SYNCHRONIZED;
        versionProvider = LazyFactory.create(mode, new InstanceInitializer(this, 17));
        appConfig = LazyFactory.create(mode, new InstanceInitializer(this, 18));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final StatusBar getStatusBar() {
        return StatusBars.current();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityAboutBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        // Binding views are checked to be non-null before a click action is attached or the layout
        // is handed to the presenter.
        Checks.checkValue(mustBackAny, "mustBackAny");
        ViewClicks.setOnClick(mustBackAny, new ActivityClickAction(this, 10));
        // The suffix is appended after a single space. For example, a suffix of "abc" gives
        // "v1.0.8 V6 abc".
        String version = "v1.0.8 V6 ".concat(((AppInfoSource) versionProvider.getValue()).getVersionSuffix());
        binding.mustVersionTv.setText(version);
        ExtraInfoLayout extraInfoLayout = binding.extraInfoLayout;
        Checks.checkValue(extraInfoLayout, "extraInfoLayout");

        ExtraInfoPresenter extraInfoHelper = new ExtraInfoPresenter(extraInfoLayout);
        // lifecycleScope is cancelled when the activity is destroyed, so the load cannot outlive
        // the screen.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // Both strings come from the same lazily held config instance.
        String projectId = ((AppConfig) appConfig.getValue()).projectId;
        String appClient = ((AppConfig) appConfig.getValue()).appClient;
        AboutExtraInfoCallback callback = new AboutExtraInfoCallback(this);

        // The scope and both config strings are checked for null before anything is launched.
        Checks.checkParameter(scope, "scope");
        Checks.checkParameter(projectId, "projectId");
        Checks.checkParameter(appClient, "appClient");
        // The load block carries the presenter, the callback bound to this activity, and the two
        // config strings.
        CoroutineHelpers.launch(scope, null, 0, new ExtraInfoLoadBlock(extraInfoHelper, callback, projectId, appClient, null), 3);
    }
}
