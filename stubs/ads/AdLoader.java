/* Stand-in for the ad SDK's feed-ad loader: no ad is shown, the callback is answered "no ad". */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import listener.MailEmptyListener;

public final class AdLoader {
  public static void load(Activity activity, FrameLayout container, MailEmptyListener onNoAd) {
    container.setVisibility(View.GONE);
    onNoAd.invoke();
  }
}
