/*
 * A screen of tappable entries. initView gives each of seven views its own MyFragmentClickAction,
 * told apart only by the index 0 through 6. loadData launches MyFragmentLoadJob in the fragment's
 * lifecycle scope, so the job is cancelled with that lifecycle. loadAd fills the mustAdFl
 * container.
 */
package com.meldefen.unifiedinbox.ui.main;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.meldefen.unifiedinbox.databinding.FragmentMyBinding;
import com.meldefen.unifiedinbox.ui.BaseFragment;

import actions.MyFragmentClickAction;
import actions.MyFragmentLoadJob;
import actions.OwnerProducer;
import actions.ViewModelLazyInit;

import ads.AdLoader;

import handlers.IndexedAction;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import shared.Utils;
import util.ViewClicks;

import coroutines.CoroutineHelpers;

public final class MyFragment extends BaseFragment<FragmentMyBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Lazy like MainFragment's view model, with no locking. The 1 passed to both helpers is where
     * this differs from MainFragment, which passes 0.
     */
    public final Lazy viewModel$delegate = Utils.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, new OwnerProducer(this, 1), 1));

    @Override
    public final int getLayoutId() {
        return 2131433422;
    }

    @Override
    public final void loadData() {
        // The launch arguments match MainFragment's calls; only the job differs.
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new MyFragmentLoadJob(this, null), 3);
    }

    @Override
    public final void initView() {
        FragmentMyBinding fragmentMyBinding = (FragmentMyBinding) getBinding();
        TextView textView = fragmentMyBinding.mustSettingAny;
        // Each index routes one view to its own branch of MyFragmentClickAction. A new entry needs
        // a new index and a matching case in that class.
        ViewClicks.setOnClick(textView, new MyFragmentClickAction(this, 0));
        FrameLayout frameLayout = fragmentMyBinding.mustLoginAny;
        ViewClicks.setOnClick(frameLayout, new MyFragmentClickAction(this, 1));
        TextView textView2 = fragmentMyBinding.mustFeedbackAny;
        ViewClicks.setOnClick(textView2, new MyFragmentClickAction(this, 2));
        TextView textView3 = fragmentMyBinding.mustContactAny;
        ViewClicks.setOnClick(textView3, new MyFragmentClickAction(this, 3));
        TextView textView4 = fragmentMyBinding.mustPolicyAny;
        ViewClicks.setOnClick(textView4, new MyFragmentClickAction(this, 4));
        TextView textView5 = fragmentMyBinding.mustServiceAny;
        ViewClicks.setOnClick(textView5, new MyFragmentClickAction(this, 5));
        TextView textView6 = fragmentMyBinding.mustAboutAny;
        ViewClicks.setOnClick(textView6, new MyFragmentClickAction(this, 6));
    }

    @Override
    public final void loadAd() {
        FragmentActivity requireActivity = requireActivity();
        FrameLayout frameLayout = ((FragmentMyBinding) getBinding()).mustAdFl;
        // IndexedAction with index 8 is the callback for this ad load.
        AdLoader.load(requireActivity, frameLayout, new IndexedAction(this, 8));
    }
}
