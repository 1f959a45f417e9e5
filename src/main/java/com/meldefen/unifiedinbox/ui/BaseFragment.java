/*
 * Base for fragments that inflate a layout by ID and keep its typed binding, found by reflection
 * on the subclass's type argument. onViewCreated registers with EventBus when asked, then calls
 * initView, loadData and loadAd in that order. onDestroyView unregisters, so registration lasts
 * only as long as the view.
 */
package com.meldefen.unifiedinbox.ui;

import android.os.*;
import android.view.*;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private B binding;

  public abstract int getLayoutId();

  public void initView() {
  }

  public void loadData() {
  }

  public void loadAd() {
  }

  public void onRetry() {
  }

  public boolean usesEventBus() {
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View root = inflater.inflate(getLayoutId(), container, false);
    binding = Bindings.bind(getClass(), root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // usesEventBus() must give the same answer here and in onDestroyView, so each registration is
    // matched by one unregistration.
    if (usesEventBus()) {
      EventBus.getDefault().register(this);
    }
    initView();
    loadData();
    loadAd();
  }

  @Override
  public void onDestroyView() {
    if (usesEventBus()) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  public B getBinding() {
    return binding;
  }

  public B requireBinding() {
    return binding;
  }

  public Handler getHandler() {
    return handler;
  }
}
