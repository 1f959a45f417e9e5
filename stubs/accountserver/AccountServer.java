/* Stand-in for the app's sign-in / SMS-code / feedback server: in-process, codes "sent" to the log as an SMS gateway would. */
package accountserver;

import android.util.Log;
import java.util.*;

public final class AccountServer {
  public static final List<String> feedback = new ArrayList<>();
  private static final Map<String, String> codes = new HashMap<>();

  public static synchronized void sendCode(String phone) {
    String code = String.format("%06d", new Random().nextInt(1000000));
    codes.put(phone, code);
    Log.i("SmsGateway", phone + " " + code);
  }

  public static synchronized String login(String phone, String code) {
    if (!code.equals(codes.get(phone))) {
      return null;
    }
    codes.remove(phone);
    return phone.substring(0, 3) + "****" + phone.substring(7);
  }

  public static String exchangeWxCode(String code) {
    return code.isEmpty() ? null : "微信用户" + code.substring(0, Math.min(4, code.length()));
  }

  public static synchronized void recordFeedback(String content) {
    feedback.add(content);
  }
}
