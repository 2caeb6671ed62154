/*
 * Decodes one page of content templates; both the templates and meta keys must be present.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ContentTemplatesResponse(
    @SerialName("templates") val templates: List<ContentTemplate>,
    @SerialName("meta") val meta: ContentTemplatesMeta
)
