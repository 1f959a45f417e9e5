/*
 * Null guards: two delegate to Checks with their messages, and checkNotNull throws a
 * NullPointerException without a message.
 */
package utils;

public final class NullChecks {
  public static void checkValueNotNull(Object value, String expression) {
    util.Checks.checkValue(value, expression);
  }

  public static void checkParameterNotNull(Object value, String name) {
    util.Checks.checkParameter(value, name);
  }

  public static void checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }
}
