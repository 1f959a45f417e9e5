/* Stand-in for a flow tag layout library (none served): text tags, one a row, with a tag click listener. */
package tags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;
import java.util.List;

public class FlowTagLayout extends LinearLayout {
  public interface OnTagClickListener {
    void onTagClick(int position, String text);
  }

  private OnTagClickListener listener;

  public FlowTagLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.listener = listener;
  }

  public void setTags(List<String> tags) {
    removeAllViews();
    for (String text : tags) {
      TextView tag = new TextView(getContext());
      tag.setText(text);
      tag.setPadding(24, 8, 24, 8);
      tag.setOnClickListener(v -> listener.onTagClick(indexOfChild(v), text));
      addView(tag);
    }
  }
}
