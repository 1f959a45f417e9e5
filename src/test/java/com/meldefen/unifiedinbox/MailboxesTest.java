/*
 * Covers the mailbox list in MainFragment, tab 0: adding a mailbox through AddMailActivity,
 * restoring and saving the selection under the Prefs key "lastSelectAccountId", reloading on pull,
 * rolling back when connecting fails, deleting, and the add screen's input checks. Most tests
 * store mailboxes and their GreenMail users before start(), so the main screen loads them at
 * launch; the current account is read from MailManager after its connection has been made.
 */
package com.meldefen.unifiedinbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import com.meldefen.unifiedinbox.core.MailAccountBean;
import com.meldefen.unifiedinbox.ui.add.AddMailActivity;
import com.meldefen.unifiedinbox.ui.main.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import accounts.MailAccounts;
import mailcore.MailManager;
import tools.Prefs;

public class MailboxesTest extends MailTestSupport {
  MainFragment fragment;

  MainActivity start() {
    var activity = main();
    fragment = (MainFragment) activity.mTabFragments.get(0);
    return activity;
  }

  void tapRow(int position) {
    row(fragment.getBinding().mustMailRv, position).performClick();
  }

  static void awaitCurrent(String address) {
    await(() -> MailManager.getCurrentAccount() != null && address.equals(MailManager.getCurrentAccount().getMailAccount()));
  }

  /**
   * Fills the address and code and clicks add without waiting, since success and failure both
   * arrive asynchronously.
   */
  AddMailActivity add(Intent intent, String address, String code) {
    var screen = open(AddMailActivity.class, intent);
    var b = screen.getBinding();
    b.mustAccountEt.setText(address);
    b.mustCodeEt.setText(code);
    b.mustAddAny.performClick();
    return screen;
  }

  @Test
  public void addMailboxFromEmptyView() {
    user("a@qq.com");
    var activity = start();
    fragment.getBinding().mustMailRv.findViewById(R.id.must_add).performClick();
    // Passing the intent the empty view started opens the add screen as the app itself would.
    var screen = add(shadowOf(activity).getNextStartedActivity(), "a@qq.com", "pw");
    await(screen::isFinishing);
    assertEquals(1, MailAccounts.count());
    assertEquals("a@qq.com", fragment.mailAdapter.getData().get(0).getMailAccount());
    assertEquals(0, fragment.mailAdapter.selectedPosition);
  }

  @Test
  public void listRestoresLastSelectionAndSelectsTappedMailbox() {
    var a = mailbox("a@qq.com", 0);
    var b = mailbox("b@163.com", 1);
    Prefs.put(a.getId(), "lastSelectAccountId");
    var activity = start();
    // Two mailboxes give four rows; the saved id of a restores selection at row 1, with b at row
    // 0.
    assertEquals(4, fragment.mailAdapter.getData().size());
    assertEquals(1, fragment.mailAdapter.selectedPosition);
    tapRow(0);
    MailCenterFragment centre = (MailCenterFragment) activity.mTabFragments.get(1);
    await(() -> centre.currentMailAccount != null && centre.currentMailAccount.getId().equals(b.getId()));
    // Selecting b replaces a's id under lastSelectAccountId once the mail centre has switched to
    // it.
    assertEquals((int) b.getId(), Prefs.getInt("lastSelectAccountId", 0));
    // Row 2, just after the two mailboxes, opens AddMailActivity instead of selecting.
    tapRow(2);
    assertEquals(AddMailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * await retries autoRefresh until it is accepted, then waits for the reloaded row count.
   */
  void pull(int rows) {
    await(() -> fragment.getBinding().mustRefreshLayout.autoRefresh());
    await(() -> fragment.mailAdapter.getData().size() == rows);
  }

  @Test
  public void everyPullReloadsList() {
    start();
    mailbox("a@qq.com", 0);
    // Each pull picks up mailboxes added since start: one mailbox gives three rows, two give four.
    pull(3);
    mailbox("b@163.com", 1);
    pull(4);
  }

  @Test
  public void connectionFailureRollsSelectionBack() {
    var a = mailbox("a@qq.com", 0);
    // b has no GreenMail user and a wrong password, so connecting to it fails.
    MailAccounts.add(new MailAccountBean(null, "b@163.com", "wrong", 1, 0, 0));
    Prefs.put(a.getId(), "lastSelectAccountId");
    start();
    awaitCurrent("a@qq.com");
    tapRow(0);
    // Selection moves to row 0 at once, then returns to a at row 1 after the failure, and a's
    // saved id is kept.
    assertEquals(0, fragment.mailAdapter.selectedPosition);
    await(() -> fragment.mailAdapter.selectedPosition == 1);
    assertEquals((int) a.getId(), Prefs.getInt("lastSelectAccountId", 0));
  }

  @Test
  public void deleteMailboxesUntilNoneIsLeft() {
    mailbox("a@qq.com", 0);
    mailbox("b@163.com", 1);
    start();
    awaitCurrent("b@163.com");
    // The last row, 3 of 4 and then 2 of 3, opens a dialog whose OK deletes the current mailbox, b
    // first, then a.
    tapRow(3);
    ShadowDialog.getLatestDialog().findViewById(R.id.must_ok_any).performClick();
    awaitCurrent("a@qq.com");
    tapRow(2);
    ShadowDialog.getLatestDialog().findViewById(R.id.must_ok_any).performClick();
    assertEquals(0, MailAccounts.count());
    assertEquals(0, fragment.mailAdapter.getData().size());
    // Default -1 shows the key was rewritten to 0 after the last deletion, not just left unset.
    assertEquals(0, Prefs.getInt("lastSelectAccountId", -1));
    await(() -> MailManager.getCurrentAccount() == null);
  }

  @Test
  public void emptyFieldUnknownProviderOrWrongCodeSaveNothing() {
    user("a@qq.com");
    // An empty code is refused before any connection, an unknown domain before choosing a
    // provider, and a wrong code only after the server rejects it; none stores an account.
    add(null, "a@qq.com", "");
    assertEquals("请输入邮箱地址和授权码", toast());
    add(null, "a@unknown.org", "pw");
    assertEquals("请选择邮箱类型", toast());
    add(null, "a@qq.com", "wrong");
    await(() -> "登录失败，请检查邮箱地址和授权码".equals(toast()));
    assertEquals(0, MailAccounts.count());
  }
}
