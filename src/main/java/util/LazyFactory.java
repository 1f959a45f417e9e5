/*
 * Wraps Kotlin's lazy in a LazyValue, using synchronized initialization for LazyMode.SYNCHRONIZED
 * and unsynchronized initialization for every other mode.
 */
package util;

import kotlin.*;
import kotlin.jvm.functions.Function0;
import lazy.*;

public final class LazyFactory {
  public static <T> LazyValue<T> create(LazyMode mode, Function0<? extends T> initializer) {
    LazyThreadSafetyMode safety = mode == LazyMode.SYNCHRONIZED ? LazyThreadSafetyMode.SYNCHRONIZED : LazyThreadSafetyMode.NONE;
    return new LazyValue<>(LazyKt.lazy(safety, initializer));
  }
}
