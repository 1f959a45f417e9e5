/*
 * Handles taps on the account list built by LoadAccountsJob. Id -1 opens add-mail and id -2 asks
 * to delete an account. A real account becomes the selection, followed by a TabChangeEvent for tab
 * 1.
 */
package actions;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldefen.unifiedinbox.ui.main.MainFragment;
import com.meldefen.unifiedinbox.ui.main.adapter.MyMailAdapter;
import events.TabChangeEvent;
import org.greenrobot.eventbus.EventBus;

public final class MyMailItemClick implements OnItemClickListener {
  private final MainFragment fragment;

  public MyMailItemClick(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    MyMailAdapter mailAdapter = fragment.mailAdapter;
    int id = mailAdapter.getItem(position).getId();
    if (id == -1) {
      MainFragment.openAddMail(fragment);
    } else if (id == -2) {
      // This deletes the selected account, not the tapped row. For example, with ids [5, 3, -1,
      // -2] and selection 1, tapping position 3 targets account 3.
      MainFragment.showDeleteConfirm(fragment, mailAdapter.getItem(mailAdapter.selectedPosition));
    } else {
      mailAdapter.setSelectedPosition(position);
      EventBus.getDefault().post(new TabChangeEvent(1));
    }
  }
}
