/*
 * Exercises the account side of the app under Robolectric: where the profile rows lead, phone
 * login with a code read back from the "SmsGateway" log of AccountServer, WeChat sign-in and pay
 * responses fed straight into their entry activities, logout, feedback and the about page. Every
 * test builds on MailTestSupport, whose open and tap helpers idle the main looper, so a toast or
 * started intent can be checked right after a tap.
 */
package com.meldefen.unifiedinbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.widget.TextView;
import com.meldefen.unifiedinbox.ui.basic.*;
import com.meldefen.unifiedinbox.ui.main.MainFragment;
import com.meldefen.unifiedinbox.wxapi.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.robolectric.shadows.*;
import accountserver.AccountServer;
import events.LogoutEvent;
import repository.DataService;
import runtime.GlobalContainer;
import wechat.*;

public class AccountTest extends MailTestSupport {
  /**
   * Counts LogoutEvents; onLogout adds to it only while logoutClearsUser has this test registered
   * on EventBus.
   */
  int logouts;

  @Test
  public void rowsOpenTheirTargets() {
    var host = main();
    // rows and targets are parallel: the tap on rows[i] must start an intent whose URI contains
    // targets[i], so must_contact_any expects a "mailto:" URI.
    int[] rows = {R.id.must_setting_any, R.id.must_login_any, R.id.must_feedback_any, R.id.must_contact_any,
        R.id.must_policy_any, R.id.must_service_any, R.id.must_about_any};
    String[] targets = {"Setting", "Login", "Feedback", "mailto:", "privacy", "agreement", "About"};
    for (int i = 0; i < rows.length; i++) {
      tap(host, rows[i]);
      // getNextStartedActivity consumes the intent, so each pass sees only the one started by its
      // own tap.
      String target = shadowOf(host).getNextStartedActivity().toUri(0);
      assertTrue(target, target.contains(targets[i]));
    }
  }

  @Test
  public void phoneLoginStoresAndShowsUser() {
    TextView loginRow = main().findViewById(R.id.must_login_tv);
    var login = open(LoginActivity.class, null);
    var b = login.getBinding();
    tap(login, R.id.must_login_any);
    // The first tap, with no phone number, shows a dialog; clicking its must_cancel_any view
    // leaves b.b checked, and the bad-number toast follows.
    ShadowDialog.getLatestDialog().findViewById(R.id.must_cancel_any).performClick();
    assertTrue(b.b.isChecked());
    assertEquals("请输入正确的手机号", toast());
    b.f.setText("13800138000");
    tap(login, R.id.must_login_any);
    assertEquals("请输入验证码", toast());
    tap(login, R.id.must_send_code_tv);
    assertEquals("60s", b.h.getText().toString());
    var sms = ShadowLog.getLogsForTag("SmsGateway");
    // sendCode logs "phone code", so token 1 of the latest line is the six-digit code; a line
    // "13800138000 042517" gives "042517".
    String code = sms.get(sms.size() - 1).msg.split(" ")[1];
    // The "1" prefix makes seven digits, which can never match the stored code, so the wrong-code
    // toast is seen before the real code is used.
    b.c.setText("1" + code);
    tap(login, R.id.must_login_any);
    assertEquals("验证码错误", toast());
    b.c.setText(code);
    tap(login, R.id.must_login_any);
    assertTrue(login.isFinishing());
    // The masked name is the first three digits, "****", then everything from index 7: "138" +
    // "****" + "8000".
    await(() -> loginRow.getText().toString().equals("138****8000"));
  }

  /**
   * Opens a fresh WXEntryActivity, feeds it a SendAuth.Resp with the given errCode and the code
   * "wxcode", runs posted work, and returns the latest toast once the entry has finished.
   */
  String weChatAnswers(int errCode) {
    var resp = new SendAuth.Resp();
    resp.errCode = errCode;
    resp.code = "wxcode";
    var entry = open(WXEntryActivity.class, null);
    entry.onResp(resp);
    idle();
    assertTrue(entry.isFinishing());
    return toast();
  }

  @Test
  public void weChatResultsReachLoginScreen() {
    LoginActivity login = open(LoginActivity.class, null);
    login.getBinding().b.setChecked(true);
    tap(login, R.id.must_login_wx_any);
    assertEquals("您还未安装微信客户端", toast());
    assertEquals("请求被拒绝", weChatAnswers(-4));
    assertEquals("操作取消", weChatAnswers(-2));
    assertEquals("未知错误", weChatAnswers(1));
    // Only errCode 0 finishes the LoginActivity opened at the start, showing that a successful
    // result reaches it.
    assertEquals("登录成功", weChatAnswers(0));
    assertTrue(login.isFinishing());
  }

  /**
   * Pay results are not toasted; the test reads what WXPayEntryActivity left in the messages of
   * the WxLoginViewModel held by GlobalContainer.
   */
  Object paid(int errCode) {
    var resp = new PayResp();
    resp.errCode = errCode;
    var entry = open(WXPayEntryActivity.class, null);
    entry.onResp(resp);
    assertTrue(entry.isFinishing());
    return wx().messages.getValue();
  }

  static WxLoginViewModel wx() {
    return GlobalContainer.get().get(WxLoginViewModel.class);
  }

  @Test
  public void payResultsBecomeEvents() {
    // errCode 0 gives a LoginCodeEvent with an empty code, while -2 and -1 give LoginFailedEvents
    // with different messages.
    assertEquals("", ((LoginCodeEvent) paid(0)).code);
    assertEquals("取消支付", ((LoginFailedEvent) paid(-2)).message);
    assertEquals("支付失败", ((LoginFailedEvent) paid(-1)).message);
    wx().eventSink.post(null);
  }

  @Subscribe
  public void onLogout(LogoutEvent event) {
    logouts++;
  }

  @Test
  public void logoutClearsUser() {
    // Signing in through wxLogin is what makes the settings screen show its logout row.
    GlobalContainer.get().get(DataService.class).wxLogin("abcd");
    var list = (MainFragment) main().mTabFragments.get(0);
    mailbox("a@qq.com", 0);
    var settings = open(SettingActivity.class, null);
    await(() -> settings.getBinding().mustLogoutAny.isShown());
    // Registering only around the tap counts just the event posted by it; the subscriber uses
    // EventBus's default posting-thread mode, so delivery has happened by the time tap returns.
    EventBus.getDefault().register(this);
    tap(settings, R.id.must_logout_any);
    EventBus.getDefault().unregister(this);
    assertEquals(1, logouts);
    // With the one mailbox added above, the reloaded list holds three rows.
    await(() -> list.mailAdapter.getData().size() == 3);
    await(() -> !settings.getBinding().mustLogoutAny.isShown());
    tap(settings, R.id.must_exit_any);
    assertTrue(settings.isFinishing());
  }

  @Test
  public void feedbackGoesToServer() {
    FeedbackActivity feedback = open(FeedbackActivity.class, null);
    tap(feedback, R.id.must_submit_any);
    assertEquals("请输入反馈内容", toast());
    feedback.getBinding().mustContentEt.setText("支持更多邮箱");
    tap(feedback, R.id.must_submit_any);
    // feedback is a static list kept for the whole JVM, so the test checks contains rather than
    // the list's size or contents.
    assertTrue(AccountServer.feedback.contains("支持更多邮箱"));
    assertEquals("提交成功", toast());
  }

  @Test
  public void aboutShowsVersionAndExtraInfo() {
    var about = open(AboutActivity.class, null).getBinding();
    assertEquals("v1.0.8 V6 official", about.mustVersionTv.getText().toString());
    assertEquals("开发者：统一收件箱工作室", ((TextView) about.extraInfoLayout.getChildAt(0)).getText().toString());
  }
}
