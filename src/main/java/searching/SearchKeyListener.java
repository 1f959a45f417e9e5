/*
 * Makes the Enter key on the search input act as the search button. The click fires only on key
 * release, while both the press and the release return true as handled. Other keys pass through.
 */
package searching;

import android.view.*;
import com.meldefen.unifiedinbox.databinding.ActivitySearchBinding;

public final class SearchKeyListener implements View.OnKeyListener {
  private final ActivitySearchBinding binding;

  public SearchKeyListener(ActivitySearchBinding binding) {
    this.binding = binding;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_ENTER) {
      return false;
    }
    if (event.getAction() == KeyEvent.ACTION_UP) {
      binding.mustSearch.performClick();
    }
    return true;
  }
}
