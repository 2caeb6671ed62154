/*
 * Adapts a ResultDialogCallback into a LiveData Observer and passes each value straight to it.
 */
package com.galdatec.hatch.myzumiezstore.ui.view

import androidx.lifecycle.Observer
import app.flow.ResultDialogCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callback: ResultDialogCallback) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both rest on the wrapped callback, so two adapters around the same
        // callback are equal and hash alike.
        return other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
