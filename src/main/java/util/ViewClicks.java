/*
 * Sets a view's click listener, replacing any earlier one.
 */
package util;

import android.view.View;

public final class ViewClicks {
  public static void setOnClick(View view, View.OnClickListener action) {
    view.setOnClickListener(action);
  }
}
