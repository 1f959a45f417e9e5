/*
 * Typed view holder for the add-mail screen: the account and code fields, the add button and the
 * help list, each found once by id in the constructor.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.meldefen.unifiedinbox.R;

public final class ActivityAddMailBinding extends Views {
  public final EditText mustAccountEt;
  public final EditText mustCodeEt;
  public final TextView mustAddAny;
  public final RecyclerView mustHelpRv;

  private ActivityAddMailBinding(View root) {
    super(root);
    mustAccountEt = find(R.id.must_account_et);
    mustCodeEt = find(R.id.must_code_et);
    mustAddAny = find(R.id.must_add_any);
    mustHelpRv = find(R.id.must_help_rv);
  }

  /**
   * Each bind call builds a new holder from root.
   */
  public static ActivityAddMailBinding bind(View root) {
    return new ActivityAddMailBinding(root);
  }
}
