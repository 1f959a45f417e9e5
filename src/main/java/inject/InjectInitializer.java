/*
 * Lazily resolves one dependency from its owner's container, choosing the class from the selector
 * given at construction.
 */
package inject;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import component.ContainerAware;
import kotlin.jvm.functions.Function0;
import repository.DataService;
import wechat.WxLoginViewModel;

public final class InjectInitializer implements Function0<Object> {
  private final ContainerAware owner;
  private final int which;

  public InjectInitializer(ContainerAware owner, int which) {
    this.owner = owner;
    this.which = which;
  }

  @Override
  public Object invoke() {
    // Selector 19 picks DataService, and 23 or 25 pick IWXAPI. Any other value falls through to
    // WxLoginViewModel.
    Class<?> type = switch (which) {
      case 19 -> DataService.class;
      case 23, 25 -> IWXAPI.class;
      default -> WxLoginViewModel.class; // 20, 24, 26
    };
    return owner.getDependencyContainer().get(type);
  }
}
