/*
 * Handles taps in the mail center's two lists, chosen by kind. Kind 0 is the folder tab strip: it
 * moves the highlight and loads the tapped folder. Any other kind is the message list: the message
 * is marked read on MailManager's executor, and then, on the fragment's handler, its row is
 * redrawn and a compose screen opens.
 */
package mainactions;

import android.content.*;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldefen.unifiedinbox.core.MessageBean;
import com.meldefen.unifiedinbox.ui.core.WriteActivity;
import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import mailcore.MailManager;

public final class MailCenterItemClick implements OnItemClickListener {
  private final MailCenterFragment fragment;
  private final int kind;

  public MailCenterItemClick(MailCenterFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (kind == 0) {
      fragment.tabAdapter.selectedPosition = position;
      fragment.tabAdapter.notifyDataSetChanged();
      fragment.loadFolder(fragment.tabAdapter.getItem(position).getTitle());
      return;
    }
    MessageBean message = fragment.mailAdapter.getItem(position);
    MailManager.executor.submit(() -> {
      try {
        MailManager.markRead(message);
      } catch (Exception e) {
      }
      fragment.getHandler().post(() -> {
        adapter.notifyItemChanged(position);
        openReply(fragment.requireContext(), message);
      });
    });
  }

  public static void openReply(Context context, MessageBean message) {
    // The reply goes to the other party: the recipient for a sent message, otherwise the sender.
    // The title is passed through unchanged.
    context.startActivity(new Intent(context, WriteActivity.class)
        .putExtra("receive", message.isSend() ? message.getRecipientAccount() : message.getSenderAccount())
        .putExtra("title", message.getTitle()));
  }
}
