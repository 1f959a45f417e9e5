/*
 * Exposes an owner's dependency container, from which InjectInitializer resolves types.
 */
package component;

import container.DependencyContainer;

public interface ContainerAware {
  DependencyContainer getDependencyContainer();
}
