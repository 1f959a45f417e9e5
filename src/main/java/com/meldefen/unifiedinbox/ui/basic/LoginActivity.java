/*
 * Sets up a login screen with a phone field, a code field and a send-code button. initView
 * highlights the agreement names in the privacy text, attaches four click actions and two text
 * watchers, and initData observes the view model in a lifecycle coroutine. startCountdown runs a
 * resend timer through the shared countdownSeconds and canSendCode fields. It posts a
 * LoginCountdownTask once a second until the count reaches zero. refreshLoginState enables the
 * login button only when both fields have text. showPrivacyDialog runs the given callback at once
 * when checkbox b is checked, and otherwise shows a dialog that can't be dismissed.
 */
package com.meldefen.unifiedinbox.ui.basic;

import shared.ViewModelInitializer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import actions.LoginClickAction;
import actions.LoginCountdownTask;
import actions.LoginObserveTask;
import actions.LoginTextWatcher;

import coroutines.CoroutineHelpers;

import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.ActivityLoginBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;
import com.meldefen.unifiedinbox.ui.viewmodel.RequestViewModel;

import widgets.CommonDialog;

import listener.MailEmptyListener;

import callbacks.CallbackAction;

import navigation.ActivityStarter;

import agreement.AgreementText;
import dialogactions.DialogButtonAction;
import dialogactions.DialogCloseAction;

import util.Checks;
import util.LazyFactory;
import util.ViewClicks;

import lazy.LazyMode;
import lazy.LazyValue;

public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    public static final ActivityStarter Companion = new ActivityStarter(29, 0);
    /**
     * getViewModel casts this lazy's value to RequestViewModel.
     */
    public final LazyValue viewModel = LazyFactory.create(LazyMode.NONE,
            new ViewModelInitializer(this, null, null, null, 3));
    /**
     * Seconds left before another code can be sent. It is reset to 60 when the countdown reaches
     * zero.
     */
    public int countdownSeconds = 60;
    /**
     * startCountdown sets this back to true when the countdown reaches zero.
     */
    public boolean canSendCode = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initView() {
        ActivityLoginBinding binding = getBinding();
        LazyValue sharedLazy = AgreementText.sharedLazy;
        TextView mustPrivacyTv = ((ActivityLoginBinding) getBinding()).g;
        Checks.checkValue(mustPrivacyTv, "mustPrivacyTv");
        // -16777216 is opaque black. It stays the color only if parsing the hex literal throws.
        int highlightColor = -16777216;
        try {
            highlightColor = Color.parseColor("#FF4500");
        } catch (Exception ignored) {
        }
        AgreementText.highlightAgreements(mustPrivacyTv, highlightColor, "《用户协议》和《隐私政策》");

        ImageView mustBackAny = binding.a;
        Checks.checkValue(mustBackAny, "mustBackAny");
        // All four click actions get this activity, and a distinct index from 0 to 3 picks the
        // behaviour.
        ViewClicks.setOnClick(mustBackAny, new LoginClickAction(this, 0));

        TextView mustSendCodeTv = binding.h;
        Checks.checkValue(mustSendCodeTv, "mustSendCodeTv");
        ViewClicks.setOnClick(mustSendCodeTv, new LoginClickAction(this, 1));

        ShapeTextView mustLoginAny = binding.d;
        Checks.checkValue(mustLoginAny, "mustLoginAny");
        ViewClicks.setOnClick(mustLoginAny, new LoginClickAction(this, 2));

        TextView mustLoginWxAny = binding.e;
        Checks.checkValue(mustLoginWxAny, "mustLoginWxAny");
        ViewClicks.setOnClick(mustLoginWxAny, new LoginClickAction(this, 3));

        TextView mustPhoneEt = getBinding().f;
        Checks.checkValue(mustPhoneEt, "mustPhoneEt");
        mustPhoneEt.addTextChangedListener(new LoginTextWatcher(this, 0));

        TextView mustCodeEt = getBinding().c;
        Checks.checkValue(mustCodeEt, "mustCodeEt");
        mustCodeEt.addTextChangedListener(new LoginTextWatcher(this, 1));
    }

    @Override
    public final void initData() {
        // The observer runs on lifecycleScope, so it is cancelled when the activity is destroyed.
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoginObserveTask(this, null), 3);
    }

    public static final RequestViewModel getViewModel(LoginActivity activity) {
        return (RequestViewModel) activity.viewModel.getValue();
    }

    /**
     * A non-zero pass shows the remaining seconds, decrements the count and posts a task 1000 ms
     * later. Starting at 60, the label reads "60s" and the field becomes 59. When the count is 1,
     * the label reads "1s" and the field becomes 0. A call at zero restores the "获取验证码" label,
     * resets the count to 60 and sets canSendCode to true, and it posts nothing more.
     */
    public final void startCountdown() {
        if (countdownSeconds == 0) {
            ((ActivityLoginBinding) getBinding()).h.setText("获取验证码");
            countdownSeconds = 60;
            canSendCode = true;
        } else {
            ActivityLoginBinding binding = (ActivityLoginBinding) getBinding();
            String str = countdownSeconds + "s";
            binding.h.setText(str);
            countdownSeconds--;
            ActivityLoginBinding countdownBinding = (ActivityLoginBinding) getBinding();
            LoginCountdownTask task = new LoginCountdownTask(this);
            // postDelayed on the view runs the task on the UI thread.
            countdownBinding.h.postDelayed(task, 1000L);
        }
    }

    public static final void refreshLoginState(LoginActivity activity) {
        String phoneNumber = ((ActivityLoginBinding) activity.getBinding()).f.getText().toString();
        String code = ((ActivityLoginBinding) activity.getBinding()).c.getText().toString();
        // If a phone number is typed but the code field is empty, this is false, so the button is
        // disabled and drawn at 0.4 alpha.
        boolean isLoginButtonEnabled = phoneNumber.length() > 0 && code.length() > 0;
        ((ActivityLoginBinding) activity.getBinding()).d.setEnabled(isLoginButtonEnabled);
        if (isLoginButtonEnabled) {
            ((ActivityLoginBinding) activity.getBinding()).d.setAlpha(1.0F);
        } else {
            ((ActivityLoginBinding) activity.getBinding()).d.setAlpha(0.4F);
        }
    }

    /**
     * The dialog is built from the inflated layout by id lookups, and the lookups must succeed in
     * order: cancel, content, then ok.
     */
    public static final void showPrivacyDialog(LoginActivity activity, MailEmptyListener callback) {
        if (!((ActivityLoginBinding) activity.getBinding()).b.isChecked()) {
            CallbackAction listener = new CallbackAction(5, activity, callback);
            CommonDialog dialog = new CommonDialog(activity);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_agreement, null, false);
            // missingId moves to the next id after each lookup succeeds, so it always names the
            // first view that was not found. If cancel is found but content is missing, the
            // exception names must_content_tv.
            int missingId = R.id.must_cancel_any;
            ShapeTextView mustCancelAny = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_cancel_any);
            if (mustCancelAny != null) {
                missingId = R.id.must_content_tv;
                TextView mustContentTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.must_content_tv);
                if (mustContentTv != null) {
                    missingId = R.id.must_ok_any;
                    ShapeTextView mustOkAny = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_ok_any);
                    if (mustOkAny != null) {
                        // The content is set only after all three views are known to exist.
                        dialog.setContentView((FrameLayout) inflate);
                        LazyValue colorHex = AgreementText.sharedLazy;
                        int highlightColor = -16777216;
                        try {
                            highlightColor = Color.parseColor("#FF4500");
                        } catch (Exception ignored) {
                        }
                        AgreementText.highlightAgreements(mustContentTv, highlightColor, "我已阅读并同意\n《用户协议》和《隐私政策》");
                        // The cancel button gets a listener that wraps the activity and the
                        // callback, and the ok button gets only the dialog.
                        ViewClicks.setOnClick(mustCancelAny, new DialogButtonAction(listener, dialog, 2));
                        ViewClicks.setOnClick(mustOkAny, new DialogCloseAction(dialog, 1));
                        // With both flags false, neither an outside touch nor the back key closes
                        // the dialog, so only its buttons do.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        // The dialog is not shown while the activity is finishing, so no window is
                        // attached to an activity that is going away.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                        return;
                    }
                }
            }

            // This is reached only when one of the three lookups returned null.
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // b is already checked, so the callback runs without a dialog.
            callback.invoke();
        }
    }
}
