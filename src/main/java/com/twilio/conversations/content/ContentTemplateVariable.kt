package com.twilio.conversations.content

import kotlinx.serialization.Serializable

// Wrapper object to decode `{ "name": ..., "value": ... }` objects used in
// ContentVariablesListAsTextSerializer. The input list is actually `"name": "value"` pairs.
@Serializable
internal data class ContentTemplateVariable(val name: String, val value: String)
