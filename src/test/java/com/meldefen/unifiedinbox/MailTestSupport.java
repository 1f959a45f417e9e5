package com.meldefen.unifiedinbox;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.csxw.android.ad.repository.localcache.AdLocalCache;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.*;
import com.meldefen.unifiedinbox.core.MailAccountBean;
import com.meldefen.unifiedinbox.ui.main.MainActivity;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import accounts.MailAccounts;
import mailcore.MailManager;

// Consent given; started screens and the mail server are closed after each test.
@RunWith(RobolectricTestRunner.class)
public abstract class MailTestSupport {
  GreenMail server;
  private final List<ActivityController<?>> started = new ArrayList<>();

  @Before
  public void agree() {
    AdLocalCache.INSTANCE.setPrivacyAgree(true);
  }

  @After
  public void close() throws Exception {
    settle();
    started.forEach(ActivityController::destroy);
    settle();
    if (server != null) {
      server.stop();
    }
  }

  // The first user starts GreenMail and points the app at it.
  GreenMailUser user(String address) {
    if (server == null) {
      server = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_IMAP));
      server.start();
      System.setProperty("unifiedinbox.mail.host", "127.0.0.1");
      System.setProperty("unifiedinbox.mail.smtpPort", "" + server.getSmtp().getPort());
      System.setProperty("unifiedinbox.mail.imapPort", "" + server.getImap().getPort());
    }
    return server.setUser(address, address, "pw");
  }

  MailAccountBean mailbox(String address, int type) {
    user(address);
    return MailAccounts.add(new MailAccountBean(null, address, "pw", type, 0, 0));
  }

  void mail(String to, String subject) {
    GreenMailUtil.sendTextEmail(to, "Bob <bob@163.com>", subject, "text of " + subject, server.getSmtp().getServerSetup());
  }

  <T extends Activity> T open(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    started.add(controller);
    idle();
    return controller.get();
  }

  MainActivity main() {
    return open(MainActivity.class, null);
  }

  // Runs pending mail work and what it posts to the main thread until neither is left. An answer
  // posted after a test's end runs in the next test, and an EventBus post cut off there stops all
  // later deliveries to the main thread.
  static void settle() throws Exception {
    MailManager.executor.submit(() -> {}).get();
    while (!shadowOf(Looper.getMainLooper()).isIdle()) {
      idle();
      MailManager.executor.submit(() -> {}).get();
    }
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  static View row(RecyclerView list, int position) {
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  // Idles the main looper in 100 ms steps until background work has answered.
  static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      LockSupport.parkNanos(20_000_000);
    }
    idle();
  }
}
