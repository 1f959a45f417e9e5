/*
 * Null guards that throw NullPointerException with a message naming the parameter or the
 * expression.
 */
package util;

public final class Checks {
  public static void checkParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  public static void checkValue(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
