/*
 * Sends or saves the text on the compose screen: which 0 sends, and any other value saves a draft.
 * The subject is the first line of the body. Sending requires a recipient and a non-blank body,
 * while drafts skip that check. A send also posts MailSendEvent. On either outcome loading is
 * hidden, and then the screen exits or an error toast shows.
 */
package writeactions;

import android.view.View;
import com.meldefen.unifiedinbox.databinding.ActivityWriteBinding;
import com.meldefen.unifiedinbox.ui.core.WriteActivity;
import events.MailSendEvent;
import mailcore.MailManager;
import org.greenrobot.eventbus.EventBus;
import shared.ViewUtils;

public final class WriteBindingAction implements View.OnClickListener {
  private final ActivityWriteBinding binding;
  private final WriteActivity activity;
  private final int which;

  public WriteBindingAction(ActivityWriteBinding binding, WriteActivity activity, int which) {
    this.binding = binding;
    this.activity = activity;
    this.which = which;
  }

  @Override
  public void onClick(View view) {
    String to = binding.receiverText.getText().toString().trim();
    String content = binding.contentText.getText().toString();
    // split always returns at least one element, so an empty body gives an empty subject instead
    // of an exception.
    String subject = content.split("\n")[0];
    boolean send = which == 0;
    if (send && (to.isEmpty() || content.trim().isEmpty())) {
      ViewUtils.toast(activity, to.isEmpty() ? "请输入收件人" : "请输入邮件内容");
      return;
    }
    activity.showLoading();
    MailManager.executor.submit(() -> MailManager.runThenPost(() -> {
      if (send) {
        MailManager.send(to, subject, content);
        EventBus.getDefault().post(new MailSendEvent());
      } else {
        MailManager.saveDraft(to, subject, content);
      }
      return activity;
    }, done -> {
      activity.hideLoading();
      WriteActivity.exitWithoutConfirm(activity);
    }, error -> {
      activity.hideLoading();
      ViewUtils.toast(activity, (send ? "发送失败：" : "保存失败：") + error.getMessage());
    }));
  }
}
