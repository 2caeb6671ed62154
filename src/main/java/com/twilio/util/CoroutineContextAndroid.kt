/*
 * Creates a coroutine dispatcher backed by one named daemon thread. That thread tries to raise its
 * own priority before running work, and a failed priority change is only logged.
 */
package com.twilio.util

import android.os.Process

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import java.util.concurrent.Executors

fun newSingleThreadCoroutineContext(name: String): ExecutorCoroutineDispatcher {
    return Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(Runnable {
            setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE)
            runnable.run()
        }, name).apply {
            // Daemon status keeps this thread from blocking JVM exit.
            isDaemon = true
        }
    }.asCoroutineDispatcher()
}

private fun setThreadPriority(priority: Int) {
    try {
        Process.setThreadPriority(priority)
    } catch (e: Throwable) {
        TwilioLogger.getLogger("setThreadPriority").w("Exception in Process.setThreadPriority($priority)", e)
    }
}
