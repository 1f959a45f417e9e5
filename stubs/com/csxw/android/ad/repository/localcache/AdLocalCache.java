/* Stand-in for the ad SDK's local cache: only the privacy consent, kept in SharedPreferences. */
package com.csxw.android.ad.repository.localcache;

import android.content.*;

public final class AdLocalCache {
  public static final AdLocalCache INSTANCE = new AdLocalCache();
  private static SharedPreferences prefs;

  public static void init(Context context) {
    prefs = context.getSharedPreferences("ad_local_cache", Context.MODE_PRIVATE);
  }

  public boolean isPrivacyAgree() {
    return prefs.getBoolean("privacy_agree", false);
  }

  public void setPrivacyAgree(boolean agree) {
    prefs.edit().putBoolean("privacy_agree", agree).apply();
  }
}
