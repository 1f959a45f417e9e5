/*
 * Base for activities that set a layout by ID, keep a typed binding for it and run setup hooks
 * after creation. onCreate binds first, registers with EventBus when asked, and then calls
 * initView, initData and observeData in that order, so every hook can use the binding. onDestroy
 * unregisters and dismisses the loading dialog.
 */
package com.meldefen.unifiedinbox.ui;

import android.app.Dialog;
import android.os.*;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private B binding;
  private Dialog loading;

  public abstract int getLayoutId();

  public void initView() {
  }

  public void initData() {
  }

  public void observeData() {
  }

  public boolean useEventBus() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // The content frame's first child is the inflated layout root. The binding class is read from
    // the direct superclass's type argument, so subclasses must extend this class with a concrete
    // binding type.
    binding = Bindings.bind(getClass(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    // useEventBus() must answer the same way here and in onDestroy, or registration and
    // unregistration get out of step.
    if (useEventBus()) {
      EventBus.getDefault().register(this);
    }
    initView();
    initData();
    observeData();
  }

  @Override
  protected void onDestroy() {
    if (useEventBus()) {
      EventBus.getDefault().unregister(this);
    }
    hideLoading();
    super.onDestroy();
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

  public void showLoading() {
    // Built on first use and reused afterwards; back press and outside touches cannot cancel it.
    if (loading == null) {
      loading = new Dialog(this);
      loading.setContentView(new ProgressBar(this));
      loading.setCancelable(false);
    }
    loading.show();
  }

  public void hideLoading() {
    if (loading != null) {
      loading.dismiss();
    }
  }
}
