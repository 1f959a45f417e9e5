/*
 * Watches the feedback text and, after each edit, sets the submit button's alpha to 1.0 when text
 * exists and to 0.4 when it is empty.
 */
package callbacks;

import android.text.*;
import com.meldefen.unifiedinbox.databinding.ActivityFeedbackBinding;

public final class BindingTextWatcher implements TextWatcher {
  private final ActivityFeedbackBinding binding;

  public BindingTextWatcher(ActivityFeedbackBinding binding, int which) {
    this.binding = binding;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only the alpha changes here; clicks on the button are left as they are.
    binding.mustSubmitAny.setAlpha(s.length() > 0 ? 1.0F : 0.4F);
  }
}
