/*
 * Covers SearchActivity and WriteActivity over a 163.com mailbox made current in setUp by posting
 * AccountSelectedEvent. Search answers arrive asynchronously behind a dialog that awaitLoaded
 * waits out; history tags, back navigation and the read state of results are then checked. The
 * write screen's prefill from extras, its empty-field checks, SMTP delivery and the three buttons
 * of its leave dialog are exercised.
 */
package com.meldefen.unifiedinbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import com.meldefen.unifiedinbox.ui.core.WriteActivity;
import com.meldefen.unifiedinbox.ui.search.SearchActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.shadows.ShadowDialog;
import events.AccountSelectedEvent;
import mailcore.MailManager;

public class SearchWriteTest extends MailTestSupport {
  @Before
  public void setUp() {
    EventBus.getDefault().post(new AccountSelectedEvent(mailbox("me@163.com", 1)));
    mail("me@163.com", "Invoice March");
    // Searches and drafts need a current account, so setUp waits until MailManager has one.
    await(() -> MailManager.getCurrentAccount() != null);
  }

  static void awaitLoaded() {
    // Relies on the latest dialog being the loading dialog shown for the search.
    await(() -> !ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void searchKeepsHistoryAndBackReturnsToIt() {
    var activity = open(SearchActivity.class, null);
    var b = activity.requireBinding();
    b.mustSearch.performClick();
    assertEquals("请输入搜索关键词", toast());
    // Lower-case "invoice" finds "Invoice March".
    b.searchInput.setText("invoice");
    b.mustSearch.performClick();
    awaitLoaded();
    assertEquals("Invoice March", activity.mailAdapter.getData().get(0).getTitle());
    assertEquals(View.GONE, b.mustHistory.getVisibility());
    var hit = activity.mailAdapter.getItem(0);
    // Opening a result marks it read and starts WriteActivity addressed to its sender; back then
    // shows the history again.
    row(b.resultList, 0).performClick();
    activity.onBackPressed();
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("bob@163.com", shadowOf(activity).getNextStartedActivity().getStringExtra("receive"));
    assertTrue(hit.isRead());
    assertEquals(View.VISIBLE, b.mustHistory.getVisibility());
    b.searchInput.setText("zebra");
    // Releasing ENTER in the input searches just as must_search does.
    b.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    awaitLoaded();
    assertTrue(activity.mailAdapter.getData().isEmpty());
    assertEquals("没有搜索到相关邮件", ((TextView) activity.mailAdapter.getEmptyLayout().findViewById(R.id.empty_text)).getText().toString());

    b.mustBack.performClick();
    // History is newest first: "zebra" at 0, "invoice" at 1, so tapping tag 1 reruns the search
    // with one hit.
    await(() -> b.historyTags.getChildCount() == 2);
    assertEquals("zebra", ((TextView) b.historyTags.getChildAt(0)).getText().toString());
    b.historyTags.getChildAt(1).performClick();
    awaitLoaded();
    assertEquals(1, activity.mailAdapter.getData().size());
    activity.onBackPressed();
    // Deleting history clears every tag; back with the history shown then finishes the screen.
    b.mustDeleteHistory.performClick();
    assertEquals(0, b.historyTags.getChildCount());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  WriteActivity write(String extra, String value) {
    return open(WriteActivity.class, new Intent().putExtra("receive", "bob@126.com").putExtra(extra, value));
  }

  @Test
  public void sendPromptsForEmptyFieldsThenDelivers() throws Exception {
    var activity = write("title", "Hello");
    var b = activity.getBinding();
    // The "title" extra prefills the content as a reply line built from the title.
    assertEquals("回复：Hello", b.contentText.getText().toString());
    b.contentText.setText(" ");
    // Content " " counts as empty, since the content toast appears while the receiver is filled.
    b.mustSendAny.performClick();
    assertEquals("请输入邮件内容", toast());
    b.receiverText.setText("");
    // With the content still " ", the receiver toast shows that the receiver is checked first.
    b.mustSendAny.performClick();
    assertEquals("请输入收件人", toast());
    b.receiverText.setText("bob@126.com");
    b.contentText.setText("Hello Bob");
    b.mustSendAny.performClick();
    await(activity::isFinishing);
    // The content text is sent as the message subject.
    assertEquals("Hello Bob", server.getReceivedMessagesForDomain("126.com")[0].getSubject());
  }

  static void answer(WriteActivity activity, int button) {
    activity.getBinding().mustBackAny.performClick();
    ShadowDialog.getLatestDialog().findViewById(button).performClick();
  }

  @Test
  public void backDialogButtons() throws Exception {
    WriteActivity activity = write("content", "Draft line");
    // leave_sure_any keeps the screen open; leave_back_any finishes after saving the content as a
    // draft in "Drafts"; leave_any finishes at once.
    answer(activity, R.id.leave_sure_any);
    assertFalse(activity.isFinishing());
    answer(activity, R.id.leave_back_any);
    await(activity::isFinishing);
    assertEquals("Draft line", MailManager.getMessages("Drafts").get(0).getTitle());
    activity = write("content", "x");
    answer(activity, R.id.leave_any);
    assertTrue(activity.isFinishing());
  }
}
