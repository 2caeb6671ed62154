/*
 * A LiveData Observer backed by a plain function. Two observers wrapping the same function compare
 * equal and hash alike.
 */
package app.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    // Equal to any function-backed observer that wraps the same function
    override fun equals(other: Any?): Boolean {
        // The other side must also expose a function delegate, so a plain Observer never matches.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes the function so that equal observers always share a hash code.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
