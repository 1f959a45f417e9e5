/*
 * Click handler for the rows of the My fragment, where which picks the target. 0 opens settings, 1
 * login, 2 feedback and 3 the contact address. 4 and 5 open the two agreement pages, and any other
 * value opens About.
 */
package actions;

import android.content.Context;
import android.view.View;
import com.meldefen.unifiedinbox.ui.basic.*;
import com.meldefen.unifiedinbox.ui.main.MyFragment;
import agreement.AgreementText;

public final class MyFragmentClickAction implements View.OnClickListener {
  private final MyFragment fragment;
  private final int which;

  public MyFragmentClickAction(MyFragment fragment, int which) {
    this.fragment = fragment;
    this.which = which;
  }

  @Override
  public void onClick(View view) {
    Context context = fragment.requireContext();
    switch (which) {
      case 0 -> SettingActivity.Companion.start(context);
      case 1 -> LoginActivity.Companion.start(context);
      case 2 -> FeedbackActivity.Companion.start(context);
      case 3 -> AgreementText.open(context, AgreementText.CONTACT);
      // These keys must match the map keys in AgreementText exactly; otherwise get returns null
      // and there is no URI to open.
      case 4 -> AgreementText.open(context, AgreementText.sharedLazy.getValue().get("《隐私政策》"));
      case 5 -> AgreementText.open(context, AgreementText.sharedLazy.getValue().get("《用户协议》"));
      default -> AboutActivity.Companion.start(context);
    }
  }
}
