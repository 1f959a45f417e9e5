/* Stand-in for the maker's about-page info SDK: the view its rows are rendered into. */
package com.csxw.android.extrainfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExtraInfoLayout extends LinearLayout {
  public ExtraInfoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }
}
