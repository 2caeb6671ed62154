/*
 * Wraps one required conversation_sid string, read and written by its generated Moshi adapter.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatConversationDto(
    val conversation_sid: String
)
