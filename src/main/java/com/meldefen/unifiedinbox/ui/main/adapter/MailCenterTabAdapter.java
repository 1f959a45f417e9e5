/*
 * Binds folder tabs, each labelled with title and count, such as "Inbox(3)". The tab at
 * selectedPosition is orange and bold and every other tab is dark and plain. The view at layout
 * position 0 is hidden and shown on all others. Both styles are set on every bind so that recycled
 * views do not keep stale styling.
 */
package com.meldefen.unifiedinbox.ui.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldefen.unifiedinbox.core.FolderBean;

import shared.Utils;
import shared.ViewUtils;

public final class MailCenterTabAdapter extends BaseQuickAdapter<FolderBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted by default. The adapter never changes this
     * itself; the caller sets it and then calls notify so the rows are bound again.
     */
    public int selectedPosition;

    public MailCenterTabAdapter() {
        super(2131433429, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, FolderBean folderBean) {
        View view = baseViewHolder.getViewOrNull(2131231831);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(2131231843);
        if (textView != null) {
            textView.setText(folderBean.getTitle() + "(" + folderBean.getCount() + ")");
        }
        if (baseViewHolder.getLayoutPosition() == this.selectedPosition) {
            if (textView != null) {
                textView.setTextColor(Utils.parseColor("#FF4500"));
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            if (textView != null) {
                textView.setTextColor(Utils.parseColor("#1C1C1C"));
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
        if (baseViewHolder.getLayoutPosition() == 0) {
            if (view != null) {
                ViewUtils.hide(view);
            }
        } else if (view != null) {
            ViewUtils.show(view);
        }
    }
}
