// Stands for com.twilio.twilsock.client.Twilsock of the Twilio Conversations SDK (not served here):
// the connection through which commands send their HTTP requests. The Twilio service cannot be had
// here, so this is the interface alone; whoever builds a CommandsScheduler supplies the connection.
package com.twilio.twilsock.client

import com.twilio.twilsock.util.HttpRequest
import com.twilio.twilsock.util.HttpResponse

interface Twilsock {
    suspend fun sendRequest(httpRequest: HttpRequest): HttpResponse
}
