package com.twilio.conversations.content

import com.twilio.twilsock.client.Twilsock
import com.twilio.twilsock.commands.BaseCommand
import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.util.HttpRequest
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import com.twilio.util.json
import com.twilio.util.toTwilioException
import de.L_2
import app.query.z_2

internal class GetContentTemplatesCommand(
    private val coroutineScope: L_2,
    private val config: CommandsConfig,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val pageToken: String? = null
) : BaseCommand<ContentTemplatesResponse>(coroutineScope, config) {
    override suspend fun makeRequest(twilsock: Twilsock): ContentTemplatesResponse {
        val url = app.query.L_2.a(contentTemplatesUrl).apply {
            j.d("PageSize", "$pageSize")
            // PageToken is sent only when one is given, so the first page request carries PageSize
            // alone.
            pageToken?.let { j.d("PageToken", it) }
        }.c()

        val httpResponse = twilsock.sendRequest(
            HttpRequest(
                url = url,
                timeoutMs = config.httpTimeout
            )
        )

        // The first group of statuses passes through. The second group throws a recoverable error,
        // and any other status throws a permanent one.
        when (z_2.a_2.a(httpResponse.statusCode)) {
            z_2.c, z_2.d, z_2.e -> Unit
            z_2.s, z_2.t, z_2.r, z_2.q ->
                throw TwilioException(parseError(httpResponse, ErrorReason.CommandRecoverableError))
            else -> throw TwilioException(parseError(httpResponse, ErrorReason.CommandPermanentError))
        }

        // A Unit result needs no parsing of the payload
        if (ContentTemplatesResponse::class == Unit::class) return Unit as ContentTemplatesResponse

        // A payload that fails to parse is rethrown as a TwilioException with CannotParse, so
        // callers only ever see TwilioException here.
        return runCatching {
            json.a(httpResponse.payload, ContentTemplatesResponse.serializer())
        }.getOrElse { throw it.toTwilioException(ErrorReason.CannotParse) }
    }
}
