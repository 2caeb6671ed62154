/*
 * Converts a failed Cloud Functions call into a FunctionError, preferring structured details sent
 * back by the function and otherwise checking for a missing network.
 */
package app.backend

import com.google.firebase.functions.FirebaseFunctionsException
import java.net.UnknownHostException

object FunctionsExceptionMapper {

    fun toErrorInfo(e: FirebaseFunctionsException): FunctionError {
        val errorDetails = e.details
        // Only map-shaped details are read; null or any other shape falls through to the cause
        // check.
        if (errorDetails is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val detailMap = errorDetails as Map<String, Any?>
            // A missing or non-string error entry becomes UNKNOWN, and a missing message becomes
            // an empty string.
            val errorCode = if (detailMap.containsKey("error") && detailMap["error"] is String) {
                detailMap["error"] as String
            } else {
                "UNKNOWN"
            }
            val errorMessage = if (detailMap.containsKey("message") && detailMap["message"] is String) {
                detailMap["message"] as String
            } else {
                ""
            }
            return FunctionError(errorCode, errorMessage)
        } else {
            return if (e.cause is UnknownHostException) {
                FunctionError("no_connection", e.localizedMessage)
            } else {
                // Any other failure gives a FunctionError with both fields null.
                FunctionError(null, null)
            }
        }
    }
}
