// Stands for com.twilio.util.TwilioException of the Twilio Conversations SDK (not served here):
// the exception that the SDK's suspend calls throw, holding the ErrorInfo.
package com.twilio.util

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)

/** Wraps any failure as a TwilioException of the given reason; a TwilioException stays as it is. */
fun Throwable.toTwilioException(reason: ErrorReason): TwilioException =
    this as? TwilioException ?: TwilioException(ErrorInfo(reason = reason, message = message ?: toString()))
