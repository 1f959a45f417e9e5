/*
 * Flow that turns each Preferences value from its upstream into the stored user string, emitting
 * null when the key is absent. Collecting it collects the upstream, which must emit Preferences
 * because of the cast.
 */
package prefs;

import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.*;

public final class MappedFlow implements Flow<Object> {
  private final Flow<?> upstream;

  public MappedFlow(Flow<?> upstream, int which) {
    this.upstream = upstream;
  }

  @Override
  public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> cont) {
    return upstream.collect((value, c) -> collector.emit(((Preferences) value).get(PreferenceStore.USER), c), cont);
  }
}
