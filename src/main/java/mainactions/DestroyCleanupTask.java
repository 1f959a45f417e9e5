/*
 * Coroutine body that, when the main activity is finishing rather than being recreated, queues
 * closing of the shared mail store on the mail executor.
 */
package mainactions;

import com.meldefen.unifiedinbox.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import mailcore.*;

public final class DestroyCleanupTask implements Function2<Object, Continuation<? super Unit>, Object> {
  private final MainActivity activity;

  public DestroyCleanupTask(MainActivity activity, Continuation<?> completion) {
    this.activity = activity;
  }

  @Override
  public Object invoke(Object scope, Continuation<? super Unit> completion) {
    if (activity.isFinishing()) {
      // Going through the executor puts the close after any mail work already queued.
      MailManager.executor.submit(new MailTask(0));
    }
    return Unit.INSTANCE;
  }
}
