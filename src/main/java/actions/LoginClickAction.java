/*
 * Drives the login screen's buttons. A which of 0 closes the screen, and other values first show
 * the privacy dialog with this object as its callback. invoke then runs the chosen action: 3 sends
 * a WeChat authorization request, 1 requests a code for the phone, and anything else logs in with
 * phone and code through DataService.
 */
package actions;

import android.view.View;
import android.widget.Toast;
import com.meldefen.unifiedinbox.ui.basic.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import config.AppConfig;
import listener.MailEmptyListener;
import repository.DataService;
import runtime.GlobalContainer;

public final class LoginClickAction implements View.OnClickListener, MailEmptyListener {
  private final LoginActivity activity;
  private final int which;

  public LoginClickAction(LoginActivity activity, int which) {
    this.activity = activity;
    this.which = which;
  }

  @Override
  public void onClick(View view) {
    if (which == 0) {
      activity.finish();
    } else {
      LoginActivity.showPrivacyDialog(activity, this);
    }
  }

  @Override
  public void invoke() {
    DataService service = LoginActivity.getViewModel(activity).getService();
    String phone = activity.getBinding().f.getText().toString().trim();
    String code = activity.getBinding().c.getText().toString().trim();
    IWXAPI api = GlobalContainer.get().get(IWXAPI.class);
    if (which == 3 && !api.isWXAppInstalled()) {
      toast("您还未安装微信客户端");
    } else if (which == 3) {
      api.registerApp(GlobalContainer.get().get(AppConfig.class).wxAppId);
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "login";
      api.sendReq(req);
    } else if (which == 1 && !activity.canSendCode) {
      return;
    } else if (!phone.matches("1\\d{10}")) {
      toast("请输入正确的手机号");
    } else if (which == 1) {
      service.sendCode(phone);
      // canSendCode is cleared before the countdown starts, so taps during the countdown hit the
      // guard above.
      activity.canSendCode = false;
      activity.startCountdown();
      toast("验证码已发送");
    } else if (code.isEmpty()) {
      toast("请输入验证码");
    } else if (service.login(phone, code) == null) {
      toast("验证码错误");
    } else {
      toast("登录成功");
      activity.finish();
    }
  }

  private void toast(String text) {
    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
  }
}
