/*
 * Binds one tab item, an icon and a title found by ID; inflate builds a fresh view from the item
 * layout and binds it, while bind wraps an existing view.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.*;
import android.widget.*;
import com.meldefen.unifiedinbox.R;

public final class ItemMainTabBinding extends Views {
  public final ImageView tabIcon;
  public final TextView tabTitle;

  private ItemMainTabBinding(View root) {
    super(root);
    tabIcon = find(R.id.iv_tab_icon);
    tabTitle = find(R.id.tv_tab_title);
  }

  public static ItemMainTabBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not applied, so the caller must set
    // layout params when adding the view.
    return bind(inflater.inflate(R.layout.item_main_tab, null, false));
  }

  public static ItemMainTabBinding bind(View root) {
    return new ItemMainTabBinding(root);
  }
}
