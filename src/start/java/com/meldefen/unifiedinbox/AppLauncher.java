/*
 * Robolectric test that launches the app's launcher activity against a local GreenMail SMTP and
 * IMAP server and records what appears. The server's host and ports are set as system properties
 * before launch. A dialog still showing after the looper idles is printed and its button pressed.
 * Then the screen's visible text is printed and drawn to a PNG file.
 */
package com.meldefen.unifiedinbox;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.icegreen.greenmail.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;
import java.io.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public final class AppLauncher {
  @Test
  public void run() throws Exception {
    // Dynamic ports avoid clashing with anything already listening on the standard test ports.
    GreenMail server = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_IMAP));
    server.start();
    server.setUser("demo@qq.com", "demo@qq.com", "demo-code");
    System.setProperty("unifiedinbox.mail.host", "127.0.0.1");
    System.setProperty("unifiedinbox.mail.smtpPort", "" + server.getSmtp().getPort());
    System.setProperty("unifiedinbox.mail.imapPort", "" + server.getImap().getPort());
    Context app = RuntimeEnvironment.getApplication();
    Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
    // Idling the main looper runs the posted work before the dialog check below.
    shadowOf(Looper.getMainLooper()).idle();
    if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
      View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
      System.out.println("== dialog");
      print(dialog, 1);
      // The looper is idled again after the click, so work triggered by the click finishes before
      // the screen is read.
      dialog.findViewById(R.id.must_cancel_any).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("== screen of " + main.getComponent().getShortClassName());
    print(root, 1);
    File shot = new File(System.getProperty("app.screenshot", "target/screen.png"));
    // The size comes from the qualifiers: 360x640dp at xhdpi (2x) gives about 720x1280 pixels.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Creates the output folder if it is missing; the relative default path resolves against the
    // working directory.
    shot.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(shot)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot " + shot.getAbsolutePath());
    server.stop();
  }

  private static void print(View view, int depth) {
    // A view that is not VISIBLE or has no on-screen area is skipped along with its whole subtree.
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      // Indents two spaces per level, so depth 1 prints two spaces before the text.
      System.out.println("  ".repeat(depth) + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), depth + 1);
      }
    }
  }
}
