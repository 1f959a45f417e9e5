/*
 * Exposes the coroutine IO dispatcher as a shared static constant.
 */
package runtime;

import kotlinx.coroutines.*;

public final class TaskDispatchers {
  public static final CoroutineDispatcher io = Dispatchers.getIO();
}
