/*
 * Startup step that shows a privacy agreement dialog only while the ad SDK's local cache records
 * no agreement. One button stores the agreement and resumes the chain, and the other hands control
 * to the PrivacyListener. The chain does not advance until one of them is pressed.
 */
package startup;

import agreement.AgreementText;
import android.app.Activity;
import android.view.*;
import com.csxw.android.ad.repository.localcache.AdLocalCache;
import com.meldefen.unifiedinbox.R;
import widgets.CommonDialog;

public final class PrivacyStep implements StartupNode {
  private final Activity activity;
  private final PrivacyListener listener;

  public PrivacyStep(Activity activity, PrivacyListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public boolean shouldRun() {
    return !AdLocalCache.INSTANCE.isPrivacyAgree();
  }

  @Override
  public void start(StartupChain chain) {
    CommonDialog dialog = new CommonDialog(activity);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_agreement, null, false);
    AgreementText.highlightAgreements(view.findViewById(R.id.must_content_tv), activity.getColor(R.color.accent), "欢迎使用！请阅读并同意《用户协议》和《隐私政策》，我们将据此为您提供服务。");
    view.findViewById(R.id.must_cancel_any).setOnClickListener(v -> {
      dialog.dismiss();
      AdLocalCache.INSTANCE.setPrivacyAgree(true);
      chain.proceed();
    });
    view.findViewById(R.id.must_ok_any).setOnClickListener(v -> {
      dialog.dismiss();
      listener.onPrivacyRefused();
    });
    dialog.setContentView(view);
    // The dialog is not cancelable, so back or an outside tap cannot dismiss it without a choice
    // and leave the chain stalled.
    dialog.setCancelable(false);
    dialog.show();
  }
}
