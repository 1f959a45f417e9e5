/* Stand-in for the maker's about-page info SDK: renders rows as "label: value" lines. */
package com.csxw.android.extrainfo;

import android.widget.TextView;
import java.util.List;

public final class ExtraInfoPresenter {
  private final ExtraInfoLayout layout;

  public ExtraInfoPresenter(ExtraInfoLayout layout) {
    this.layout = layout;
  }

  void show(List<String[]> rows) {
    layout.removeAllViews();
    for (String[] row : rows) {
      TextView line = new TextView(layout.getContext());
      line.setText(row[0] + "：" + row[1]);
      layout.addView(line);
    }
  }
}
