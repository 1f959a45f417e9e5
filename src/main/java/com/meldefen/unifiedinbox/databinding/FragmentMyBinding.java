/*
 * Looks up the nine views of the fragment layout by ID under the given root, in declaration order.
 * The first missing ID aborts construction with a NullPointerException naming it.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import com.meldefen.unifiedinbox.R;

public final class FragmentMyBinding extends Views {
  public final FrameLayout mustLoginAny;
  public final TextView mustLoginTv;
  public final TextView mustSettingAny;
  public final TextView mustFeedbackAny;
  public final TextView mustContactAny;
  public final TextView mustPolicyAny;
  public final TextView mustServiceAny;
  public final TextView mustAboutAny;
  public final FrameLayout mustAdFl;

  private FragmentMyBinding(View root) {
    super(root);
    mustLoginAny = find(R.id.must_login_any);
    mustLoginTv = find(R.id.must_login_tv);
    mustSettingAny = find(R.id.must_setting_any);
    mustFeedbackAny = find(R.id.must_feedback_any);
    mustContactAny = find(R.id.must_contact_any);
    mustPolicyAny = find(R.id.must_policy_any);
    mustServiceAny = find(R.id.must_service_any);
    mustAboutAny = find(R.id.must_about_any);
    mustAdFl = find(R.id.must_ad_fl);
  }

  /**
   * Bindings calls this static bind(View) by name through reflection, so its name and parameter
   * type must stay as they are.
   */
  public static FragmentMyBinding bind(View root) {
    return new FragmentMyBinding(root);
  }
}
