/*
 * Typed view holder for the search screen. It holds the back and search buttons, the input field,
 * a history area with its tags and clear button, and a result area with its list.
 */
package com.meldefen.unifiedinbox.databinding;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import com.meldefen.unifiedinbox.R;
import tags.FlowTagLayout;

public final class ActivitySearchBinding extends Views {
  public final ImageView mustBack;
  public final ShapeTextView mustSearch;
  public final EditText searchInput;
  public final TextView mustDeleteHistory;
  public final FlowTagLayout historyTags;
  public final RecyclerView resultList;
  /**
   * mustResult and mustHistory are typed as plain View, so only View methods apply to them without
   * a cast.
   */
  public final View mustResult;
  public final View mustHistory;

  private ActivitySearchBinding(View root) {
    super(root);
    mustBack = find(R.id.must_back);
    mustSearch = find(R.id.must_search);
    searchInput = find(R.id.search_input);
    mustDeleteHistory = find(R.id.must_delete_history);
    historyTags = find(R.id.history_tags);
    resultList = find(R.id.result_list);
    mustResult = find(R.id.must_result);
    mustHistory = find(R.id.must_history);
  }

  public static ActivitySearchBinding bind(View root) {
    return new ActivitySearchBinding(root);
  }
}
