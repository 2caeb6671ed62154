// Stands for com.twilio.twilsock.util.HttpRequest / HttpResponse of the Twilio Conversations SDK
// (not served here): one HTTP request sent through the twilsock connection, and its answer.
package com.twilio.twilsock.util

enum class HttpMethod { GET, POST, PUT, DELETE }

data class HttpRequest(
    val url: String,
    val method: HttpMethod = HttpMethod.GET,
    val headers: Map<String, List<String>> = emptyMap(),
    val payload: String = "",
    val timeoutMs: Long,
)

data class HttpResponse(
    val statusCode: Int,
    val status: String = "",
    val headers: Map<String, List<String>> = emptyMap(),
    val payload: String = "",
)
