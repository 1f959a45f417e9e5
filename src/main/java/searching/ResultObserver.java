/*
 * LiveData observer that passes each changed value unchanged to the wrapped function and ignores
 * its return value.
 */
package searching;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Observer<Object> {
  private final Function1<Object, ?> function;

  public ResultObserver(Function1<Object, ?> function) {
    this.function = function;
  }

  @Override
  public void onChanged(Object value) {
    function.invoke(value);
  }
}
