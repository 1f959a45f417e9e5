/*
 * Checks MainActivity itself: the page shown at start, the privacy dialog that appears until
 * consent is stored in AdLocalCache, and the three-tab bar. Tab selection changes the page and
 * title style, and interstitial requests are counted by AdHelper's static insertRequests. Tabs are
 * switched by clicking tabContainer children, by main_add_any and by a TabChangeEvent posted on
 * EventBus.
 */
package com.meldefen.unifiedinbox;

import static org.junit.Assert.*;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import com.csxw.android.ad.repository.localcache.AdLocalCache;
import com.meldefen.unifiedinbox.ui.main.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.*;
import ads.AdHelper;
import events.TabChangeEvent;

public class MainActivityTest extends MailTestSupport {
  MainActivity activity;

  TextView title(int tab) {
    return activity.getBinding().tabContainer.getChildAt(tab).findViewById(R.id.tv_tab_title);
  }

  int page() {
    return activity.getBinding().viewPager.getCurrentItem();
  }

  void tapTab(int tab) {
    activity.getBinding().tabContainer.getChildAt(tab).performClick();
  }

  @Test
  public void savedMailboxOpensOnMailCentre() {
    mailbox("me@qq.com", 0);
    activity = main();
    // A saved mailbox opens page 1; with none, startup stays on page 0.
    assertEquals(1, page());
  }

  @Test
  public void privacyRefusedClosesAgreedIsStoredAndNotAskedAgain() {
    // Undoes the consent set by MailTestSupport.agree so the dialog appears.
    AdLocalCache.INSTANCE.setPrivacyAgree(false);
    activity = main();
    // In this dialog must_ok_any refuses: the activity finishes and consent stays false.
    ShadowDialog.getLatestDialog().findViewById(R.id.must_ok_any).performClick();
    assertTrue(activity.isFinishing());
    assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());
    main();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(2, ((Spanned) ((TextView) dialog.findViewById(R.id.must_content_tv)).getText()).getSpans(0, 99, URLSpan.class).length);
    // must_cancel_any agrees: consent is stored, and the "startup" log shows the startup work has
    // finished.
    dialog.findViewById(R.id.must_cancel_any).performClick();
    assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
    assertTrue(ShadowLog.getLogsForTag("startup").stream().anyMatch(l -> l.msg.startsWith("finished")));
    // Resetting lets a null latest dialog prove that no dialog is shown once consent is stored.
    ShadowDialog.reset();
    main();
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void startShowsTabsThenTabsSwitchStyleAndShowInsertAdOnce() {
    activity = main();
    assertEquals(3, activity.getBinding().tabContainer.getChildCount());
    assertEquals("我的邮箱", title(0).getText().toString());
    assertEquals("个人中心", title(2).getText().toString());
    assertEquals(0, page());
    assertTrue(activity.mTabFragments.get(0) instanceof MainFragment);
    // insertRequests is static and shared across tests, so only the change from this baseline
    // counts.
    int ads = AdHelper.insertRequests;
    tapTab(2);
    assertEquals(2, page());
    assertTrue(title(2).isSelected());
    assertEquals(Typeface.DEFAULT_BOLD, title(2).getTypeface());
    assertEquals(ads + 1, AdHelper.insertRequests);
    // Later taps back to tab 2 request no more ads, while main_add_any, moving to page 1, requests
    // one.
    tapTab(2);
    tapTab(0);
    tapTab(2);
    assertEquals(ads + 1, AdHelper.insertRequests);
    activity.findViewById(R.id.main_add_any).performClick();
    assertEquals(1, page());
    assertEquals(ads + 2, AdHelper.insertRequests);
    EventBus.getDefault().post(new TabChangeEvent(0));
    // The event's delivery is awaited, since the page does not change within post.
    await(() -> page() == 0);
    assertTrue(title(0).isSelected());
  }
}
