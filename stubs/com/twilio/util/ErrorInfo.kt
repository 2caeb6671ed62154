// Stands for com.twilio.util.ErrorInfo of the Twilio Conversations SDK (not served here):
// what went wrong in a client call, handed to error callbacks and carried by TwilioException.
package com.twilio.util

class ErrorInfo(
    val reason: ErrorReason = ErrorReason.Unknown,
    val status: Int = 0,
    val code: Int = 0,
    val message: String = "",
    val description: String = "",
) {
    override fun toString(): String = "ErrorInfo(reason=$reason, status=$status, code=$code, message='$message')"
}
