/*
 * Binds one message per row in a mail list. For a sent message the name shown is the recipient,
 * otherwise the sender. The time is formatted as "yyyy-MM-dd HH:mm" in the default locale. The
 * unread marker and the divider are switched on or off on every bind, because recycled rows would
 * otherwise keep the previous row's state.
 */
package com.meldefen.unifiedinbox.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldefen.unifiedinbox.core.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import shared.ViewUtils;

public final class MailCenterAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * When true, the unread marker stays hidden even for unread messages. convert reads it, so
     * after changing it call a notify method to refresh rows already shown.
     */
    public boolean unreadHighlight;

    public MailCenterAdapter() {
        super(2131433428, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MessageBean messageBean) {
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(2131231782);
        View view = baseViewHolder.getViewOrNull(2131231844);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(2131231802);
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(2131231839);
        TextView textView3 = (TextView) baseViewHolder.getViewOrNull(2131231843);
        TextView textView4 = (TextView) baseViewHolder.getViewOrNull(2131231768);
        View view2 = baseViewHolder.getViewOrNull(2131231796);
        if (messageBean.isSend()) {
            if (textView != null) {
                String recipient = messageBean.getRecipient();
                if (recipient.length() == 0) {
                    recipient = messageBean.getRecipientAccount();
                    if (recipient.length() == 0) {
                        recipient = "-";
                    }
                }
                textView.setText(recipient);
            }
        } else if (textView != null) {
            String sender = messageBean.getSender();
            if (sender.length() == 0) {
                sender = messageBean.getSenderAccount();
                if (sender.length() == 0) {
                    sender = "-";
                }
            }
            textView.setText(sender);
        }
        if (textView2 != null) {
            // The send time is passed as a Long, which SimpleDateFormat reads as milliseconds
            // since the epoch. A new formatter is built on each bind.
            textView2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Long.valueOf(messageBean.getSendTime())));
        }
        if (textView3 != null) {
            String title = messageBean.getTitle();
            textView3.setText(title.length() == 0 ? "-" : title);
        }
        if (textView4 != null) {
            String content = messageBean.getContent();
            textView4.setText(content.length() == 0 ? "-" : content);
        }
        // The marker shows only for an unread message while unreadHighlight is false; in every
        // other case it is hidden.
        if (messageBean.isRead()) {
            if (view != null) {
                ViewUtils.hide(view);
            }
        } else if (this.unreadHighlight) {
            if (view != null) {
                ViewUtils.hide(view);
            }
        } else if (view != null) {
            ViewUtils.show(view);
        }
        // The last item has no divider
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            if (view2 != null) {
                ViewUtils.hide(view2);
            }
        } else if (view2 != null) {
            ViewUtils.show(view2);
        }
    }
}
