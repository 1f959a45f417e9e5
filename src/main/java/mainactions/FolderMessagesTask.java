/*
 * Loads one folder's messages on whatever thread runs it, then hands the list or the failure to
 * the main thread through the two callbacks. It needs the shared store to be connected already,
 * since getMessages reads it.
 */
package mainactions;

import com.meldefen.unifiedinbox.core.MessageBean;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mailcore.MailManager;

public final class FolderMessagesTask implements Runnable {
  private final String folder;
  private final Function1<Throwable, Unit> onError;
  private final Function1<List<MessageBean>, Unit> onDone;

  public FolderMessagesTask(String folder, Function1<Throwable, Unit> onError, Function1<List<MessageBean>, Unit> onDone) {
    this.folder = folder;
    this.onError = onError;
    this.onDone = onDone;
  }

  @Override
  public void run() {
    MailManager.runThenPost(() -> MailManager.getMessages(folder), onDone::invoke, onError::invoke);
  }
}
