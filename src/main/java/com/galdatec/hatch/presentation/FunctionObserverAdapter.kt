/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hash follow the wrapped function.
 */
package com.galdatec.hatch.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Observer that passes each change on to a Kotlin function. */
private class FunctionObserverAdapter<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function
  override fun onChanged(value: T) = function(value)
  override fun hashCode(): Int = function.hashCode()
  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter compares by its delegate, so two wrappers around
    // one lambda are equal.
    if (other is Observer<*> && other is FunctionAdapter) {
      return function == other.functionDelegate
    }
    return false
  }
}
