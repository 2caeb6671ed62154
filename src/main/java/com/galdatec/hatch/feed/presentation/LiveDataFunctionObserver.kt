/*
 * Wraps a (T) -> Unit so it can be passed as a LiveData Observer.
 */
package com.galdatec.hatch.feed.presentation

import androidx.lifecycle.Observer

class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

	override fun onChanged(t: T) = function(t)

}
