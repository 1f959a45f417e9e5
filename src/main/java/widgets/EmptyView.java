/*
 * FrameLayout that inflates the empty-state layout and adds its root as its child. The binding is
 * kept public so callers can change its views.
 */
package widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.databinding.LayoutEmptyViewBinding;

public final class EmptyView extends FrameLayout {
  public LayoutEmptyViewBinding binding;

  public EmptyView(Context context) {
    super(context);
    binding = LayoutEmptyViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, false));
    addView(binding.getRoot());
  }
}
