/* Stand-in for the ad SDK's banner and insert (interstitial) ads: no ad is shown, each callback is answered "no ad". */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;
import listener.MailEmptyListener;

public final class AdHelper {
  public static int insertRequests;

  public static void showInsertAd(int scene, Activity activity, MailEmptyListener onClosed, Object extra) {
    insertRequests++;
    onClosed.invoke();
  }

  public static void loadBannerAd(Activity activity, FrameLayout container, MailEmptyListener onNoAd) {
    AdLoader.load(activity, container, onNoAd);
  }
}
