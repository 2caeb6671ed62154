/*
 * Wraps a Kotlin function as a LiveData Observer.
 */
package app.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(val function: (T) -> Unit) : Observer<T>,
  FunctionAdapter {

  override fun onChanged(p0: T) {
    function.invoke(p0)
  }

  /**
   * Two adapters are equal when they wrap the same function, so a new wrapper of that function can
   * match one already registered. hashCode follows the function to keep the equals contract.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return function == other.functionDelegate
    }
    return false
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function

}
