/*
 * Inflates the mail empty-state layout into this LinearLayout and routes taps on its must_add
 * button to a ViewClickAction. emptyListener is a public field that callers set.
 */
package com.meldefen.unifiedinbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import clicks.ViewClickAction;

import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;

import listener.MailEmptyListener;

public final class MyMailEmptyView extends LinearLayout {
    public MailEmptyListener emptyListener;

    public MyMailEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        removeAllViews();
        // The layout is inflated without a parent, so its root's layout params are replaced by the
        // match-parent ones passed to addView below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_my_mail_empty, null, false);
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_add);
        if (shapeTextView != null) {
            // The inflated root is cast to LinearLayout, so the layout file must have a
            // LinearLayout as its root.
            addView((LinearLayout) inflate, new LinearLayout.LayoutParams(-1, -1));
            util.ViewClicks.setOnClick(shapeTextView, new ViewClickAction(this, 13));
        } else {
            // If the layout lacks must_add, the constructor fails at once and names the missing
            // resource, instead of returning a view with a dead button.
            throw new NullPointerException("Missing required view with ID: " .concat(inflate.getResources().getResourceName(R.id.must_add)));
        }
    }
}
