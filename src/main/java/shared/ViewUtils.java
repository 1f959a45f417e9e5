/*
 * View helpers: show makes a view visible, hide sets it GONE so it takes no layout space, and
 * toast shows a short message.
 */
package shared;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class ViewUtils {
  public static void show(View view) {
    view.setVisibility(View.VISIBLE);
  }

  public static void hide(View view) {
    view.setVisibility(View.GONE);
  }

  public static void toast(Context context, String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }
}
