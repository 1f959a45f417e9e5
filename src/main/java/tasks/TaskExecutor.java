/*
 * Re-exports MailManager's executor, read once when this class initializes.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import mailcore.MailManager;

public final class TaskExecutor {
  public static final ExecutorService executor = MailManager.executor;
}
