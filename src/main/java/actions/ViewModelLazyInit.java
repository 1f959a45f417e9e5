/*
 * Factory for a lazily created view model. On each invoke it asks the OwnerProducer for the owner
 * and builds the model through ViewModelInitializer with this which. The fragment argument is not
 * kept.
 */
package actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import shared.ViewModelInitializer;

public final class ViewModelLazyInit implements Function0<ViewModel> {
  private final OwnerProducer owner;
  private final int which;

  public ViewModelLazyInit(Fragment fragment, OwnerProducer owner, int which) {
    this.owner = owner;
    this.which = which;
  }

  @Override
  public ViewModel invoke() {
    return new ViewModelInitializer(owner.invoke(), null, null, null, which).invoke();
  }
}
