/*
 * Adapts an ObserverFunction into a LiveData Observer that forwards each value to it. Equality and
 * hash code both come from the wrapped function, so two adapters around the same function compare
 * equal.
 */
package com.galdatec.hatch.authentication.presentation.view

import androidx.lifecycle.Observer
import app.listeners2.ObserverFunction
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val function: ObserverFunction) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    override fun equals(other: Any?): Boolean {
        var equal = false
        if (other is Observer<*> && other is FunctionAdapter) {
            equal = function == other.getFunctionDelegate()
        }
        return equal
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
