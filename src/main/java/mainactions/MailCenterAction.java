/*
 * One action object serves the mail center fragment as a click handler, an error callback and a
 * runnable, with kind choosing its behaviour in each role.
 */
package mainactions;

import android.content.*;
import android.view.View;
import com.meldefen.unifiedinbox.ui.core.WriteActivity;
import com.meldefen.unifiedinbox.ui.main.MailCenterFragment;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shared.ViewUtils;

public final class MailCenterAction implements View.OnClickListener, Function1<Throwable, Unit>, Runnable {
  private final MailCenterFragment fragment;
  private final int kind;

  public MailCenterAction(MailCenterFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    Context context = fragment.requireContext();
    // Kind 1 opens search; every other kind opens WriteActivity.
    if (kind == 1) {
      SearchActivity.Companion.start(context);
    } else {
      context.startActivity(new Intent(context, WriteActivity.class));
    }
  }

  @Override
  public Unit invoke(Throwable error) {
    // Kind 4 uses the mail-load failure prefix and every other kind the mailbox-refresh one. The
    // refresh animation stops in both cases.
    ViewUtils.toast(fragment.requireContext(), (kind == 4 ? "邮件加载失败：" : "邮箱刷新失败：") + error.getMessage());
    fragment.requireBinding().refreshLayout.finishRefresh();
    return Unit.INSTANCE;
  }

  @Override
  public void run() {
    // Kind 9 only marks a refresh as pending; any other kind starts a refresh on the layout at
    // once.
    if (kind == 9) {
      fragment.refreshPending = true;
    } else {
      fragment.requireBinding().refreshLayout.autoRefresh();
    }
  }
}
