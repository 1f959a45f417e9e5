/*
 * Forwards any click to the emptyListener that is set on the MyMailEmptyView at click time. which
 * is ignored.
 */
package clicks;

import android.view.View;
import com.meldefen.unifiedinbox.views.MyMailEmptyView;

public final class ViewClickAction implements View.OnClickListener {
  private final MyMailEmptyView emptyView;

  public ViewClickAction(MyMailEmptyView emptyView, int which) {
    this.emptyView = emptyView;
  }

  @Override
  public void onClick(View view) {
    emptyView.emptyListener.invoke();
  }
}
