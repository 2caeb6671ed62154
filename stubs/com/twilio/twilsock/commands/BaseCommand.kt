// Stands for com.twilio.twilsock.commands.BaseCommand of the Twilio Conversations SDK (not served
// here): one request to the service, run by a CommandsScheduler.
package com.twilio.twilsock.commands

import com.twilio.twilsock.client.Twilsock
import com.twilio.twilsock.util.HttpResponse
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

abstract class BaseCommand<T>(
    private val coroutineScope: CoroutineScope,
    private val config: CommandsConfig,
) {
    abstract suspend fun makeRequest(twilsock: Twilsock): T

    /** Error of a failed response: the service's JSON error body when there is one, else the status. */
    protected fun parseError(httpResponse: HttpResponse, reason: ErrorReason): ErrorInfo {
        val body = runCatching { JSONObject(httpResponse.payload) }.getOrNull()
        return ErrorInfo(
            reason = reason,
            status = body?.optInt("status", httpResponse.statusCode) ?: httpResponse.statusCode,
            code = body?.optInt("code", 0) ?: 0,
            message = body?.optString("message", httpResponse.status) ?: httpResponse.status,
        )
    }
}
