/*
 * Holds one process-wide dependency container, created when the class loads and returned by get.
 */
package runtime;

import container.DependencyContainer;

public final class GlobalContainer {
  private static final DependencyContainer container = new DependencyContainer();

  public static DependencyContainer get() {
    return container;
  }
}
