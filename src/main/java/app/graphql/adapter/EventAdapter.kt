/*
 * Converts a ConversationRead between its JSON object and its Kotlin value. fromJson expects the
 * reader already inside the object. It matches each name against fieldNames, keeps each value in a
 * local, and builds the result once no listed name remains. toJson writes the same seven keys in
 * the same order and never opens or closes the object itself. Both enum fields travel as their
 * rawValue strings in each direction.
 */
package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.ConversationReadMutation.ConversationRead
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventAdapter : Adapter<ConversationRead> {
    /**
     * Position matters here, because selectName returns an index into this list and fromJson's
     * branches are numbered to match. Reordering names without renumbering the branches would send
     * values into the wrong fields.
     */
    val fieldNames =
        listOf(
            "id",
            "stashId",
            "category",
            "eventType",
            "platform",
            "version",
            "createdAt"
          )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ConversationRead {
        var id: Int? = null
        var stashId: String? = null
        var category: StashCategory? = null
        var eventType: EventType? = null
        var platform: String? = null
        var version: String? = null
        var createdAt: Any? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // A JSON null for category fails on this !! before any enum lookup happens.
                    val rawValue = reader.nextString()!!
                    // Values not known to this build fall back to UNKNOWN__
                    category = StashCategory.values().find { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
                }
                3 -> {
                    val rawValue = reader.nextString()!!
                    eventType = EventType.values().find { it.rawValue == rawValue } ?: EventType.UNKNOWN__
                }
                4 -> platform = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt is kept as whatever untyped structure AnyAdapter reads, and no date
                // parsing happens in this adapter.
                6 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All seven fields are required. A key that never appeared leaves its local null, and the
        // !! then throws NullPointerException, so a partial object never yields a
        // ConversationRead.
        return ConversationRead(
            id = id!!,
            stashId = stashId!!,
            category = category!!,
            eventType = eventType!!,
            platform = platform!!,
            version = version!!,
            createdAt = createdAt!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConversationRead
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("category")
        // A category that was read as UNKNOWN__ is written back as UNKNOWN__'s own rawValue, not
        // as the string that was received.
        writer.value(value.category.rawValue)
        writer.name("eventType")
        writer.value(value.eventType.rawValue)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
