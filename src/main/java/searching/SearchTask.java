/*
 * Searches mail for a keyword through MailManager.runThenPost and routes the outcome. On success,
 * done runs before onResult gets the messages; on failure, done runs before onError gets the
 * throwable. So done runs exactly once on either path.
 */
package searching;

import com.meldefen.unifiedinbox.core.MessageBean;
import java.util.List;
import kotlin.jvm.functions.*;
import mailcore.MailManager;

public final class SearchTask implements Runnable {
  private final Function0<?> done;
  private final String keyword;
  private final Function1<? super List<MessageBean>, ?> onResult;
  private final Function1<? super Throwable, ?> onError;

  public SearchTask(Function0<?> done, String keyword, Function1<? super List<MessageBean>, ?> onResult, Function1<? super Throwable, ?> onError) {
    this.done = done;
    this.keyword = keyword;
    this.onResult = onResult;
    this.onError = onError;
  }

  @Override
  public void run() {
    MailManager.runThenPost(() -> MailManager.search(keyword), messages -> {
      done.invoke();
      onResult.invoke(messages);
    }, error -> {
      done.invoke();
      onError.invoke(error);
    });
  }
}
