/*
 * Wraps one required access_token string, read and written by its generated Moshi adapter.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTokenDto(
    val access_token: String
)
