/*
 * Binds each MailHelpItem to an item_add_mail_help row, showing the icon of the item's mail type
 * and the item's name. The adapter starts with null as its data, and the base adapter calls
 * convert once for each row it shows.
 */
package com.meldefen.unifiedinbox.ui.add.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import help.MailHelpItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldefen.unifiedinbox.R;

import util.Checks;

public final class AddMailHelpAdapter extends BaseQuickAdapter<MailHelpItem, BaseViewHolder> {

    public AddMailHelpAdapter() {
        super(R.layout.item_add_mail_help, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, MailHelpItem item) {
        // Both arguments are checked for null before either one is read.
        Checks.checkParameter(holder, "holder");
        Checks.checkParameter(item, "item");

        // getViewOrNull lets a row layout that lacks one of these ids skip that part instead of
        // failing.
        ImageView logoView = (ImageView) holder.getViewOrNull(R.id.must_logo_iv);
        TextView nameView = (TextView) holder.getViewOrNull(R.id.must_name_tv);
        if (logoView != null) {
            logoView.setImageResource(item.mailType.getIconResId());
        }
        if (nameView != null) {
            nameView.setText(item.name);
        }
    }
}
