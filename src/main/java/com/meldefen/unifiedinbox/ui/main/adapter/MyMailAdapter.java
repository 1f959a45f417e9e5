/*
 * Binds the account list together with its two action rows and owns which row is selected. convert
 * marks the selected row and gives the add (-1) and delete (-2) entries their own icon and text
 * colour. setSelectedPosition stores the chosen account id in Prefs and
 * MailAccounts.currentAccountId, posts AccountSelectedEvent and rebinds all rows. MainFragment
 * calls it after adding or removing accounts and to undo a failed connection.
 */
package com.meldefen.unifiedinbox.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldefen.unifiedinbox.core.MailAccountBean;

import accounts.MailAccounts;

import events.AccountSelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import shared.Utils;
import shared.ViewUtils;

import tools.Prefs;

public final class MyMailAdapter extends BaseQuickAdapter<MailAccountBean, BaseViewHolder> {
    public MyMailAdapter(int i, List<MailAccountBean> list) {
        super(i, list);
    }

    /**
     * This is a layout position, compared directly with getLayoutPosition in convert.
     */
    public int selectedPosition;
    /**
     * Holds the value selectedPosition had before the last setSelectedPosition call, so that one
     * step can be undone.
     */
    public int previousPosition;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MailAccountBean mailAccountBean) {
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(2131231782);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(2131231843);
        View view = baseViewHolder.getViewOrNull(2131231821);
        if (imageView != null) {
            // Every row first gets its service icon. The action entries then replace it below, and
            // ordinary accounts set it again at the end.
            imageView.setImageResource(mailAccountBean.getMailServiceType().getIconResId());
        }
        if (textView != null) {
            textView.setText(mailAccountBean.getMailAccount());
        }
        if (this.selectedPosition == baseViewHolder.getLayoutPosition()) {
            if (view != null) {
                ViewUtils.show(view);
            }
        } else if (view != null) {
            ViewUtils.hide(view);
        }
        // Id -1 is the "add mailbox" entry, -2 the "delete mailbox" entry
        Integer id = mailAccountBean.getId();
        if (id != null && id.intValue() == -1) {
            if (imageView != null) {
                imageView.setImageResource(2131165638);
            }
            if (textView != null) {
                textView.setTextColor(Utils.parseColor("#FF4500"));
                return;
            }
            return;
        }
        if (id != null && id.intValue() == -2) {
            if (imageView != null) {
                imageView.setImageResource(2131165639);
            }
            if (textView != null) {
                textView.setTextColor(Utils.parseColor("#FF3223"));
                return;
            }
            return;
        }
        if (imageView != null) {
            imageView.setImageResource(mailAccountBean.getMailServiceType().getIconResId());
        }
        // Resetting the colour is needed because a recycled row may still carry the orange or red
        // colour of an action entry.
        if (textView != null) {
            textView.setTextColor(Utils.parseColor("#1C1C1C"));
        }
    }

    /**
     * With more than two items, position must be a valid index, or list.get throws. The item at
     * that index is saved and posted, even when it is one of the action entries.
     */
    public final void setSelectedPosition(int position) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        List<MailAccountBean> list = getData();
        // Two or fewer items means no real account remains beside the two action entries, so the
        // list is cleared, id 0 is stored and a null selection is posted.
        if (list.size() <= 2) {
            // Only the add/delete entries are left: drop them and reset the selected account
            list.clear();
            Integer num = 0;
            if (num != null) {
                Prefs.put(num, "lastSelectAccountId");
                MailAccounts.currentAccountId = num;
            }
            EventBus.getDefault().post(new AccountSelectedEvent(null));
        } else {
            MailAccountBean mailAccountBean = list.get(position);
            Integer id = mailAccountBean.getId();
            if (id != null) {
                Prefs.put(id, "lastSelectAccountId");
                MailAccounts.currentAccountId = id;
            }
            EventBus.getDefault().post(new AccountSelectedEvent(mailAccountBean));
        }
        // Refreshes every row, because both the old and the new selected rows must be bound again.
        notifyDataSetChanged();
    }
}
