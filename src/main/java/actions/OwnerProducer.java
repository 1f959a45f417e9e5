/*
 * Supplies the given fragment itself as the ViewModelStoreOwner, so view models built through it
 * are scoped to that fragment. which is ignored.
 */
package actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

public final class OwnerProducer implements Function0<ViewModelStoreOwner> {
  private final Fragment fragment;

  public OwnerProducer(Fragment fragment, int which) {
    this.fragment = fragment;
  }

  @Override
  public ViewModelStoreOwner invoke() {
    return fragment;
  }
}
