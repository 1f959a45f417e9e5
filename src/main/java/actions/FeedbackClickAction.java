/*
 * Click handler for the feedback screen. A which of 0 closes the activity, and any other value
 * opens the CONTACT address through a VIEW intent.
 */
package actions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.basic.FeedbackActivity;
import agreement.AgreementText;

public final class FeedbackClickAction implements View.OnClickListener {
  private final FeedbackActivity activity;
  private final int which;

  public FeedbackClickAction(FeedbackActivity activity, int which) {
    this.activity = activity;
    this.which = which;
  }

  @Override
  public void onClick(View view) {
    if (which == 0) {
      activity.finish();
    } else {
      AgreementText.open(activity, AgreementText.CONTACT);
    }
  }
}
