/*
 * Lazy initializer that fetches a shared instance from the global dependency container:
 * AppInfoSource when which is 17, AppConfig for any other value.
 */
package provide;

import appimpl.AppInfoSource;
import config.AppConfig;
import kotlin.jvm.functions.Function0;
import runtime.GlobalContainer;

public final class InstanceInitializer implements Function0<Object> {
  private final int which;

  public InstanceInitializer(Object owner, int which) {
    this.which = which;
  }

  @Override
  public Object invoke() {
    Class<?> type = which == 17 ? AppInfoSource.class : AppConfig.class;
    return GlobalContainer.get().get(type);
  }
}
