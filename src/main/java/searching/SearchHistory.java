/*
 * Keeps search keywords in Prefs as a single newline-joined string, newest first; an empty stored
 * string means no history.
 */
package searching;

import java.util.*;
import tools.Prefs;

public final class SearchHistory {
  private static final String KEY = "searchHistory";

  public static List<String> list() {
    String saved = Prefs.getString(KEY, "");
    return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
  }

  public static void add(String keyword) {
    List<String> keywords = list();
    // The keyword is removed and then inserted at index 0 so that a repeated keyword moves to the
    // front: history [a, b] plus b gives [b, a].
    keywords.remove(keyword);
    keywords.add(0, keyword);
    Prefs.put(String.join("\n", keywords), KEY);
  }

  public static void clear() {
    Prefs.put("", KEY);
  }
}
