package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import androidx.viewbinding.*;

// Base of the bindings: keeps the root and finds the required views under it.
abstract class Views implements ViewBinding {
  private final View root;

  Views(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  @SuppressWarnings("unchecked")
  <T extends View> T find(int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
