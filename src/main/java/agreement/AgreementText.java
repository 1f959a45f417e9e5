/*
 * Holds the contact address and a lazily built, insertion-ordered map from bracketed agreement
 * titles to web pages. open launches any URI through a VIEW intent, and highlightAgreements turns
 * those titles inside a text into tappable links.
 */
package agreement;

import android.content.*;
import android.net.Uri;
import android.text.*;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;
import java.util.*;
import lazy.*;
import util.LazyFactory;

public final class AgreementText {
  public static final String CONTACT = "mailto:service@example.com";
  public static final LazyValue<Map<String, String>> sharedLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, () -> {
    Map<String, String> links = new LinkedHashMap<>();
    links.put("《用户协议》", "https://www.example.com/agreement.html");
    links.put("《隐私政策》", "https://www.example.com/privacy.html");
    return links;
  });

  public static void open(Context context, String uri) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
  }

  public static void highlightAgreements(TextView view, int color, String text) {
    SpannableString span = new SpannableString(text);
    for (Map.Entry<String, String> link : sharedLazy.getValue().entrySet()) {
      // Only the first occurrence of each title is linked, and a missing title is skipped. For
      // example, in "Read 《用户协议》" the span runs from 5 to 11.
      int start = text.indexOf(link.getKey());
      if (start >= 0) {
        span.setSpan(new URLSpan(link.getValue()), start, start + link.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    view.setText(span);
    view.setLinkTextColor(color);
    // Without LinkMovementMethod the URLSpans would be drawn but would not respond to taps.
    view.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
