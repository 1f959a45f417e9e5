/*
 * Static wrapper over the private SharedPreferences file mail_prefs. init must run first, because
 * prefs is null until then. put stores Integers as ints and anything else as String.valueOf text,
 * so null becomes "null", and saves asynchronously with apply. The value comes before the key.
 */
package tools;

import android.content.*;

public final class Prefs {
  private static SharedPreferences prefs;

  public static void init(Context context) {
    prefs = context.getSharedPreferences("mail_prefs", Context.MODE_PRIVATE);
  }

  public static void put(Object value, String key) {
    SharedPreferences.Editor editor = prefs.edit();
    if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else {
      editor.putString(key, String.valueOf(value));
    }
    editor.apply();
  }

  public static int getInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public static String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }
}
