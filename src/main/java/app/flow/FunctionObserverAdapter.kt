/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it.
 */
package app.flow

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows that. A fresh
     * adapter around the same function therefore compares equal to one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
