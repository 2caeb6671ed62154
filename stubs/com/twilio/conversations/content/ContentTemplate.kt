// Stands for com.twilio.conversations.content.ContentTemplate of the Twilio Conversations SDK (not
// served here): one content template as the content templates endpoint lists it.
package com.twilio.conversations.content

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
class ContentTemplate internal constructor(
    @SerialName("sid") val sid: String,
    @SerialName("friendly_name") val friendlyName: String = "",
    @Serializable(with = DateAsTextSerializer::class)
    @SerialName("date_created") val dateCreated: Date,
    @Serializable(with = DateAsTextSerializer::class)
    @SerialName("date_updated") val dateUpdated: Date,
    @Serializable(with = ContentVariablesListAsTextSerializer::class)
    @SerialName("variables") internal val variableList: List<ContentTemplateVariable> = emptyList(),
    @SerialName("variants") val variants: @Serializable(with = ContentVariantsSerializer::class) Map<String, @Contextual ContentData> = emptyMap(),
) {
    /** The template's variables, name to default value. */
    val variables: Map<String, String> get() = variableList.associate { it.name to it.value }
}
