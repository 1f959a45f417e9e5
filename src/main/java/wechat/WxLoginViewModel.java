/*
 * Keeps the latest posted login event in a state flow that starts as null. Posting through
 * eventSink replaces the value, and a value equal to the current one is not emitted again.
 */
package wechat;

import kotlinx.coroutines.flow.*;

public final class WxLoginViewModel {
  private final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
  public final StateFlow<Object> messages = state;
  public final EventSink eventSink = new EventSink();

  public final class EventSink {
    public void post(Object event) {
      state.setValue(event);
    }
  }
}
