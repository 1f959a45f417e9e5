/*
 * Runs the mail-compose screen: initView fills the receiver and body fields from the launching
 * intent's "receive", "title" and "content" extras and wires the back, send and save buttons to
 * action objects. The overridden onBackPressed swaps the system back key for a dialog that cannot
 * be cancelled. exitWithoutConfirm goes through the private superOnBackPressed bridge, because
 * calling onBackPressed on the activity would only reach the override and open the dialog again.
 * Dependencies are looked up in the global container.
 */
package com.meldefen.unifiedinbox.ui.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivityWriteBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;

import dialogactions.DialogButtonAction;
import dialogactions.DialogCloseAction;

import kotlin.jvm.internal.Intrinsics;
import runtime.GlobalContainer;
import util.ViewClicks;

import widgets.CommonDialog;

import writeactions.WriteBindingAction;
import writeactions.WriteClickAction;
import writeactions.WriteDialogAction;

import component.ContainerAware;
import container.DependencyContainer;

public final class WriteActivity extends BaseActivity<ActivityWriteBinding> implements ContainerAware {
  public static final int DEFAULT_VALUE = 0;

  // Leaves the screen without showing the confirmation dialog.
  public static final void exitWithoutConfirm(WriteActivity activity) {
    activity.superOnBackPressed();
  }

  @Override
  public final DependencyContainer getDependencyContainer() {
    return GlobalContainer.get();
  }

  // Asks for confirmation before leaving the editor.
  @Override
  public final void onBackPressed() {
    // These two actions wrap this activity and differ only in their integer argument; each is then
    // bound to one dialog button.
    WriteDialogAction leaveAction = new WriteDialogAction(this, 2);
    WriteDialogAction backAction = new WriteDialogAction(this, 3);
    CommonDialog dialog = new CommonDialog(this);
    // Inflated without a parent; the view is attached only when setContentView hands it to the
    // dialog below.
    View inflate = LayoutInflater.from(this).inflate(R.layout.write_back_layout, null);
    View findViewById = inflate.findViewById(R.id.leave_any);
    View findViewById2 = inflate.findViewById(R.id.leave_back_any);
    View findViewById3 = inflate.findViewById(R.id.leave_sure_any);
    // Any of the three buttons may be absent from the layout; a missing one simply gets no handler
    // instead of causing a failure.
    if (findViewById != null) {
      ViewClicks.setOnClick(findViewById, new DialogButtonAction(leaveAction, dialog, 3));
    }
    if (findViewById2 != null) {
      ViewClicks.setOnClick(findViewById2, new DialogButtonAction(backAction, dialog, 4));
    }
    if (findViewById3 != null) {
      ViewClicks.setOnClick(findViewById3, new DialogCloseAction(dialog, 2));
    }
    // Neither the back key nor a touch outside closes the dialog, so the user has to press one of
    // its buttons.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(inflate);
    // The dialog is not shown once the activity is finishing, since its window is going away.
    if (!isFinishing()) {
      dialog.show();
    }
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_write;
  }

  @Override
  public final void initData() {
  }

  @Override
  public final void initView() {
    ActivityWriteBinding activityWriteBinding = (ActivityWriteBinding) getBinding();
    // Every extra is optional; a missing one leaves that view with its layout default.
    String stringExtra = getIntent().getStringExtra("receive");
    if (stringExtra != null) {
      activityWriteBinding.receiverText.setText(stringExtra);
    }
    String stringExtra2 = getIntent().getStringExtra("title");
    TextView textView = activityWriteBinding.contentText;
    // With a title the body starts as the prefix plus the title, e.g. "Hi" gives "回复：Hi"; a
    // "content" extra is applied afterwards and replaces that text entirely.
    if (stringExtra2 != null) {
      textView.setText("回复：".concat(stringExtra2));
    }
    String stringExtra3 = getIntent().getStringExtra("content");
    if (stringExtra3 != null) {
      textView.setText(stringExtra3);
    }
    TextView textView2 = activityWriteBinding.mustBackAny;
    // Throws if the binding field is null, with the field name in the message.
    Intrinsics.checkNotNullExpressionValue(textView2, "mustBackAny");
    ViewClicks.setOnClick(textView2, new WriteClickAction(this, 0));
    TextView textView3 = activityWriteBinding.mustSendAny;
    Intrinsics.checkNotNullExpressionValue(textView3, "mustSendAny");
    // Send and save share WriteBindingAction with the binding and are told apart only by the
    // trailing integer.
    ViewClicks.setOnClick(textView3, new WriteBindingAction(activityWriteBinding, this, 0));
    ShapeTextView shapeTextView = activityWriteBinding.mustSaveAny;
    Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustSaveAny");
    ViewClicks.setOnClick(shapeTextView, new WriteBindingAction(activityWriteBinding, this, 1));
  }

  /**
   * Reaches the inherited back handling directly, skipping the dialog-showing override, so the
   * static exitWithoutConfirm can leave the screen.
   */
  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
