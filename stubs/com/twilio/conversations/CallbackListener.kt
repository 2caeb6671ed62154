// Stands for com.twilio.conversations.CallbackListener and StatusListener of the Twilio
// Conversations SDK (not served here): the result callbacks of client calls.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

fun interface CallbackListener<T> {
    fun onSuccess(result: T)
    fun onError(errorInfo: ErrorInfo) {}
}

fun interface StatusListener {
    fun onSuccess()
    fun onError(errorInfo: ErrorInfo) {}
}
