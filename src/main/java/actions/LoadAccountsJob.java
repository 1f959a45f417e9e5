/*
 * Coroutine body that reads every stored account and picks the row to select from the saved
 * lastSelectAccountId preference. It then hands the list and selection to the main fragment's
 * adapter and ends the pull-to-refresh. It never suspends and returns Unit directly.
 */
package actions;

import com.meldefen.unifiedinbox.core.MailAccountBean;
import com.meldefen.unifiedinbox.ui.main.MainFragment;
import java.util.ArrayList;
import accounts.MailAccounts;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tools.Prefs;

public final class LoadAccountsJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  private final MainFragment fragment;

  public LoadAccountsJob(MainFragment fragment, Continuation<?> completion) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
    ArrayList<MailAccountBean> list = MailAccounts.list();
    int selected = 0;
    if (!list.isEmpty()) {
      int last = Prefs.getInt("lastSelectAccountId", 0);
      // Ids are unique keys, so at most one row matches. For example, ids [5, 3] with saved id 3
      // give selected 1; with no match, selected stays 0, the newest account.
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getId() == last) {
          selected = i;
        }
      }
      // Command rows with ids -1 and -2 are appended only when accounts exist, and MyMailItemClick
      // tells them apart by these ids.
      list.add(new MailAccountBean(-1, "添加新邮箱", null, 0, 0, 0, 60, null));
      list.add(new MailAccountBean(-2, "删除此邮箱", null, 0, 0, 0, 60, null));
    }
    fragment.mailAdapter.setList(list);
    fragment.mailAdapter.setSelectedPosition(selected);
    fragment.getBinding().mustRefreshLayout.finishRefresh();
    return Unit.INSTANCE;
  }
}
