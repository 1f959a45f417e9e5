package com.meldefen.unifiedinbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.icegreen.greenmail.imap.ImapHostManager;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.meldefen.unifiedinbox.ui.add.AddMailActivity;
import com.meldefen.unifiedinbox.ui.core.WriteActivity;
import com.meldefen.unifiedinbox.ui.main.*;
import jakarta.mail.Flags;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import events.*;

public class MailCenterTest extends MailTestSupport {
  GreenMailUser me;
  ImapHostManager imap;
  MainActivity activity;
  MailCenterFragment centre;

  @Before
  public void setUp() {
    // user starts GreenMail on its first call, so the IMAP manager can only be read after it.
    me = user("me@qq.com");
    imap = server.getManagers().getImapHostManager();
  }

  /**
   * Storing straight into the folder skips SMTP, so the message shows up in Sent only and never in
   * INBOX.
   */
  void storeSent(String subject) throws Exception {
    imap.getFolder(me, "Sent").store(
        GreenMailUtil.createTextEmail("ann@126.com", "me@qq.com", subject, "hi", server.getSmtp().getServerSetup()));
  }

  /**
   * rows is the expected message count of the first folder shown, INBOX; waiting for it and for
   * non-empty tabs ensures both loads have answered.
   */
  void open(int rows) {
    mailbox("me@qq.com", 0);
    activity = main();
    centre = (MailCenterFragment) activity.mTabFragments.get(1);
    await(() -> !centre.tabAdapter.getData().isEmpty() && centre.mailAdapter.getData().size() == rows);
  }

  RecyclerView list(boolean tabs) {
    return tabs ? centre.requireBinding().tabRecyclerView : centre.requireBinding().mailRecyclerView;
  }

  String text(boolean tabs, int position, int id) {
    return ((TextView) row(list(tabs), position).findViewById(id)).getText().toString();
  }

  int dot(int position) {
    return row(list(false), position).findViewById(R.id.v_unread).getVisibility();
  }

  /**
   * index follows server order, oldest first, while the list shows newest first: list row 1
   * "hello" is server message 0.
   */
  boolean seen(int index) throws Exception {
    return imap.getInbox(me).getMessages().get(index).isSet(Flags.Flag.SEEN);
  }

  @Test
  public void foldersAndMessagesAreListed() throws Exception {
    mail("me@qq.com", "first");
    mail("me@qq.com", "second");
    imap.createMailbox(me, "Sent");
    storeSent("one");
    open(2);
    // A tab title is the folder name with its message count: INBOX holds "first" and "second", so
    // "INBOX(2)".
    assertEquals("INBOX(2)", text(true, 0, R.id.tv_title));
    assertEquals("Sent(1)", text(true, 1, R.id.tv_title));
    assertEquals("Bob", text(false, 0, R.id.tv_name));
    assertEquals("second", text(false, 0, R.id.tv_title));
    assertEquals("text of second", text(false, 0, R.id.tv_content));
    assertEquals(View.VISIBLE, dot(0));
    row(list(true), 1).performClick();
    await(() -> centre.mailAdapter.getData().size() == 1);
    assertEquals("ann@126.com", text(false, 0, R.id.tv_name));
    storeSent("two");
    // A MailSendEvent makes the centre reload the open folder, picking up "two".
    EventBus.getDefault().post(new MailSendEvent());
    await(() -> centre.mailAdapter.getData().size() == 2);
  }

  @Test
  public void openingMessageAnswersItAndReadAllMarksTheRest() throws Exception {
    mail("me@qq.com", "hello");
    mail("me@qq.com", "later");
    open(2);
    // Opening a message starts WriteActivity addressed to its sender with its subject, and marks
    // it seen on the server.
    row(list(false), 1).performClick();
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    var intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(WriteActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("bob@163.com", intent.getStringExtra("receive"));
    assertEquals("hello", intent.getStringExtra("title"));
    assertTrue(seen(0));
    await(() -> dot(1) == View.GONE);
    // Read-all clears the last unread dot and sets SEEN on the remaining server message.
    centre.requireBinding().mustReadAllAny.performClick();
    await(() -> dot(0) == View.GONE);
    assertTrue(seen(1));
  }

  @Test
  public void emptyFolderFailedLoadAndNoMailboxAreShown() throws Exception {
    open(0);
    await(() -> list(false).findViewById(R.id.empty_text) != null);
    assertEquals("暂无邮件", ((TextView) list(false).findViewById(R.id.empty_text)).getText().toString());
    // Pending mail work is drained first, so only the refresh below meets the stopped server.
    settle();
    server.stop();
    // await keeps calling autoRefresh until it returns true.
    await(() -> centre.requireBinding().refreshLayout.autoRefresh());
    await(() -> toast() != null && toast().startsWith("邮箱刷新失败"));
    // Selecting no account shows emptyView, whose must_add button opens AddMailActivity.
    EventBus.getDefault().post(new AccountSelectedEvent(null));
    await(() -> centre.requireBinding().emptyView.getVisibility() == View.VISIBLE);
    centre.requireBinding().emptyView.findViewById(R.id.must_add).performClick();
    assertEquals(AddMailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
