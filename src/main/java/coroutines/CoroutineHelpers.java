/*
 * Thin wrappers over kotlinx.coroutines builders, for callers that pass a default-argument mask.
 */
package coroutines;

import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;

public final class CoroutineHelpers {
  public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
    // Bit 0 of mask, or a null context, selects EmptyCoroutineContext. For example, mask 1 with
    // any given context still yields the empty one.
    if ((mask & 1) != 0 || context == null) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
  }

  public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
    return FlowKt.stateIn(flow, scope, started, initialValue);
  }
}
