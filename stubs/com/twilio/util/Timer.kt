// Stands for com.twilio.util.Timer of the Twilio Conversations SDK (not served here): a cancellable
// job launched in the given scope (see ExpirableValue).
package com.twilio.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class Timer(val scope: CoroutineScope) {
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }
}
