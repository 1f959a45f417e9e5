/*
 * Click handler for settings. A which of 0 closes the screen and 1 logs out. Any other value calls
 * finishAffinity, which closes this activity and those below it in the task.
 */
package actions;

import android.view.View;
import com.meldefen.unifiedinbox.ui.basic.SettingActivity;
import com.meldefen.unifiedinbox.ui.viewmodel.RequestViewModel;
import org.greenrobot.eventbus.EventBus;
import events.LogoutEvent;
import shared.ViewUtils;

public final class SettingClickAction implements View.OnClickListener {
  private final SettingActivity activity;
  private final int which;

  public SettingClickAction(SettingActivity activity, int which) {
    this.activity = activity;
    this.which = which;
  }

  @Override
  public void onClick(View view) {
    switch (which) {
      case 0 -> activity.finish();
      // The service logout runs before LogoutEvent is posted and before the confirmation toast is
      // shown.
      case 1 -> {
        ((RequestViewModel) activity.viewModel.getValue()).getService().logout();
        EventBus.getDefault().post(new LogoutEvent());
        ViewUtils.toast(activity, "已退出登录");
      }
      default -> activity.finishAffinity();
    }
  }
}
