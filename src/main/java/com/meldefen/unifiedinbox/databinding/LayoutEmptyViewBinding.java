/*
 * Wraps a layout whose root is itself the text view, so no child lookup is done.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.TextView;

public final class LayoutEmptyViewBinding extends Views {
  public final TextView emptyText;

  private LayoutEmptyViewBinding(View root) {
    super(root);
    // Throws ClassCastException if the given root is not a TextView.
    emptyText = (TextView) root;
  }

  public static LayoutEmptyViewBinding bind(View root) {
    return new LayoutEmptyViewBinding(root);
  }
}
