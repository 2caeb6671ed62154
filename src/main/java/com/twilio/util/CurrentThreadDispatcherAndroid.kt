/*
 * Picks a dispatcher for the calling thread: a Handler on that thread's Looper, or
 * Dispatchers.Main when the thread has no Looper.
 */
package com.twilio.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher

internal fun currentThreadDispatcher(): CoroutineDispatcher {
    val looper = Looper.myLooper()
    return if (looper == null) {
        Dispatchers.Main
    } else {
        Handler(looper).asCoroutineDispatcher()
    }
}
