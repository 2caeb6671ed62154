/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each change to it. Equality and hash
 * follow the wrapped function, so any Observer that is also a FunctionAdapter with an equal
 * delegate compares equal.
 */
package com.galdatec.hatch.feed.presentation.view.rewards

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
