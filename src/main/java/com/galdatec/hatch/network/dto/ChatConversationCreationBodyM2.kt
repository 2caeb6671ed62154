/*
 * Carries one required store_id string, read and written by its generated Moshi adapter.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatConversationCreationBodyM2(
    val store_id: String
)
