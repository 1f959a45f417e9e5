/*
 * Maps each class to a lazily built instance, keyed by the exact class passed in.
 */
package container;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.*;
import kotlin.jvm.functions.Function0;

public final class DependencyContainer {
  private final Map<Class<?>, Lazy<?>> definitions = new ConcurrentHashMap<>();

  // Each definition is made once, on its first get.
  public <T> void single(Class<T> type, Function0<? extends T> factory) {
    // Registering a class again replaces its earlier definition.
    definitions.put(type, LazyKt.lazy(factory));
  }

  public <T> T get(Class<T> type) {
    // A class that was never registered gives a null lookup and so a NullPointerException.
    return type.cast(definitions.get(type).getValue());
  }
}
