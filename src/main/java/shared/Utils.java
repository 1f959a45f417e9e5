/*
 * Thin wrappers over Kotlin's lazy with an explicit thread-safety mode, and over Color.parseColor,
 * which throws IllegalArgumentException for an unknown color string.
 */
package shared;

import android.graphics.Color;
import kotlin.*;
import kotlin.jvm.functions.Function0;

public final class Utils {
  public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
    return LazyKt.lazy(mode, initializer);
  }

  public static int parseColor(String color) {
    return Color.parseColor(color);
  }
}
