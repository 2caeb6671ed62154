// Stands for com.twilio.util.TwilioLogger of the Twilio Conversations SDK (not served here):
// a named logger writing to android.util.Log.
package com.twilio.util

import android.util.Log

class TwilioLogger private constructor(private val tag: String) {
    fun d(message: String, t: Throwable? = null) { Log.d(tag, message, t) }
    fun w(message: String, t: Throwable? = null) { Log.w(tag, message, t) }
    fun e(message: String, t: Throwable? = null) { Log.e(tag, message, t) }

    companion object {
        @JvmStatic
        fun getLogger(name: String): TwilioLogger = TwilioLogger(name)
    }
}
