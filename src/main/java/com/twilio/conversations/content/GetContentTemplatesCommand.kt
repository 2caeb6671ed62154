/*
 * Fetches one page of content templates through a Twilsock connection and decodes it into a
 * ContentTemplatesResponse. makeRequest first builds the URL with the paging parameters, then
 * sends it with the configured HTTP timeout. It sorts the status code into success, a recoverable
 * failure or a permanent failure, and only on success parses the JSON payload.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.client.Twilsock
import com.twilio.twilsock.commands.BaseCommand
import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.util.HttpRequest
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import com.twilio.util.json
import com.twilio.util.toTwilioException
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import kotlinx.coroutines.CoroutineScope

internal class GetContentTemplatesCommand(
    private val coroutineScope: CoroutineScope,
    private val config: CommandsConfig,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val pageToken: String? = null
) : BaseCommand<ContentTemplatesResponse>(coroutineScope, config) {
    override suspend fun makeRequest(twilsock: Twilsock): ContentTemplatesResponse {
        val url = URLBuilder(contentTemplatesUrl).apply {
            parameters.append("PageSize", "$pageSize")
            // PageToken is added only when one is given, so a first-page call with pageSize 50
            // sends just "PageSize=50".
            pageToken?.let { parameters.append("PageToken", it) }
        }.buildString()

        val httpResponse = twilsock.sendRequest(
            HttpRequest(
                url = url,
                timeoutMs = config.httpTimeout
            )
        )

        // Only 200, 201 and 202 count as success. Any other code, even 204, ends in a permanent
        // error unless it is listed on the next line.
        when (HttpStatusCode.fromValue(httpResponse.statusCode)) {
            HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.Accepted -> Unit
            // 503, 504, 502 and 429 raise CommandRecoverableError, so they are kept apart from all
            // other failures.
            HttpStatusCode.ServiceUnavailable, HttpStatusCode.GatewayTimeout, HttpStatusCode.BadGateway, HttpStatusCode.TooManyRequests ->
                throw TwilioException(parseError(httpResponse, ErrorReason.CommandRecoverableError))
            else -> throw TwilioException(parseError(httpResponse, ErrorReason.CommandPermanentError))
        }

        // A Unit result needs no parsing of the payload
        if (ContentTemplatesResponse::class == Unit::class) return Unit as ContentTemplatesResponse

        // A payload that does not decode is rethrown as a TwilioException with reason CannotParse,
        // never returned partly filled.
        return runCatching {
            json.decodeFromString(ContentTemplatesResponse.serializer(), httpResponse.payload)
        }.getOrElse { throw it.toTwilioException(ErrorReason.CannotParse) }
    }
}
