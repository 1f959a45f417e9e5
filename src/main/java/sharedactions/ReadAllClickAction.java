/*
 * Marks every message in the fragment's current folder as read. The folder is captured at click
 * time, so a later tab switch does not change the target. On success the mail adapter redraws with
 * unreadHighlight set; a failure shows a toast with the error message.
 */
package sharedactions;

import android.view.View;
import com.meldefen.unifiedinbox.databinding.FragmentMailCenterBinding;
import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import mailcore.MailManager;
import shared.ViewUtils;

public final class ReadAllClickAction implements View.OnClickListener {
  private final MailCenterFragment fragment;

  public ReadAllClickAction(int kind, FragmentMailCenterBinding binding, MailCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    String folder = fragment.currentFolder;
    MailManager.executor.submit(() -> MailManager.runThenPost(() -> {
      MailManager.markAllRead(folder);
      return fragment.mailAdapter;
    }, adapter -> {
      adapter.unreadHighlight = true;
      adapter.notifyDataSetChanged();
    }, error -> ViewUtils.toast(view.getContext(), "全部已读失败：" + error.getMessage())));
  }
}
