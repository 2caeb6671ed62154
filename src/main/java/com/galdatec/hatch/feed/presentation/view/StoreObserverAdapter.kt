/*
 * Turns a one-argument function into a LiveData Observer, invoking it for every emitted value.
 * Both equals and hashCode come from the wrapped function, so two adapters built around one
 * function count as the same observer.
 */
package com.galdatec.hatch.feed.presentation.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class StoreObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter)) function == other.getFunctionDelegate()
        else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
