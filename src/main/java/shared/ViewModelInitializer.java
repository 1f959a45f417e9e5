/*
 * Lazy initializer that fetches a ViewModel from the owner's ViewModelProvider, so repeated calls
 * for one owner return the same instance. which 5 gives TabSwitchInsertAdViewModel, 6 gives
 * SearchViewModel, and any other value gives RequestViewModel.
 */
package shared;

import androidx.lifecycle.*;
import com.meldefen.unifiedinbox.ui.viewmodel.*;
import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer implements Function0<ViewModel> {
  private final ViewModelStoreOwner owner;
  private final int which;

  public ViewModelInitializer(ViewModelStoreOwner owner, Object qualifier, Object extras, Object parameters, int which) {
    this.owner = owner;
    this.which = which;
  }

  @Override
  public ViewModel invoke() {
    Class<? extends ViewModel> type = which == 5 ? TabSwitchInsertAdViewModel.class : which == 6 ? SearchViewModel.class : RequestViewModel.class;
    return new ViewModelProvider(owner).get(type);
  }
}
