/*
 * Adds a mail account. It lists one help item per mail service type and remembers the type tapped.
 * On the add click it validates the fields, verifies the login on the mail executor, saves the
 * account, announces it, and closes. The loading dialog stays up until the background result is
 * posted back to the main thread.
 */
package com.meldefen.unifiedinbox.ui.add;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.meldefen.unifiedinbox.R;
import com.meldefen.unifiedinbox.core.*;
import com.meldefen.unifiedinbox.databinding.ActivityAddMailBinding;
import com.meldefen.unifiedinbox.ui.BaseActivity;
import com.meldefen.unifiedinbox.ui.add.adapter.AddMailHelpAdapter;
import java.util.*;
import accounts.MailAccounts;
import events.MailListChangeEvent;
import help.MailHelpItem;
import mailcore.MailManager;
import navigation.ActivityStarter;
import org.greenrobot.eventbus.EventBus;
import shared.ViewUtils;
import util.ViewClicks;

public final class AddMailActivity extends BaseActivity<ActivityAddMailBinding> {
  public static final ActivityStarter starter = new ActivityStarter(1, 0);
  /**
   * Null until an item is tapped; add() then infers the type from the address instead.
   */
  private MailServiceType picked;

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_mail;
  }

  @Override
  public void initView() {
    ActivityAddMailBinding binding = getBinding();
    List<MailHelpItem> items = new ArrayList<>();
    for (MailServiceType type : MailServiceType.values()) {
      items.add(new MailHelpItem(type, type.title));
    }
    AddMailHelpAdapter adapter = new AddMailHelpAdapter();
    adapter.setList(items);
    adapter.setOnItemClickListener((a, view, position) -> {
      // Positions match the items list because the adapter was given that same list in that order.
      picked = items.get(position).mailType;
      binding.mustAccountEt.setHint(picked.title + "地址");
    });
    binding.mustHelpRv.setLayoutManager(new LinearLayoutManager(this));
    binding.mustHelpRv.setAdapter(adapter);
    ViewClicks.setOnClick(binding.mustAddAny, view -> add());
  }

  private void add() {
    String address = getBinding().mustAccountEt.getText().toString().trim();
    String code = getBinding().mustCodeEt.getText().toString().trim();
    // A tapped type overrides whatever ofAddress would infer from the address.
    MailServiceType type = picked != null ? picked : MailServiceType.ofAddress(address);
    if (address.isEmpty() || code.isEmpty() || type == null) {
      // Empty fields take precedence: with an empty code and no type known, the fields message is
      // shown, not the type message.
      ViewUtils.toast(this, address.isEmpty() || code.isEmpty() ? "请输入邮箱地址和授权码" : "请选择邮箱类型");
      return;
    }
    // The service type is kept as its ordinal, so the declaration order of MailServiceType
    // constants is part of the account data.
    MailAccountBean account = new MailAccountBean(null, address, code, type.ordinal(), 0, 0, 48, null);
    showLoading();
    MailManager.executor.submit(() -> MailManager.runThenPost(() -> {
      // Verification comes before saving, so a failed login throws into the error branch and
      // nothing is added.
      MailManager.verify(account);
      return MailAccounts.add(account);
    }, saved -> {
      hideLoading();
      EventBus.getDefault().post(new MailListChangeEvent(true, saved));
      finish();
    }, error -> {
      hideLoading();
      ViewUtils.toast(this, "登录失败，请检查邮箱地址和授权码");
    }));
  }
}
