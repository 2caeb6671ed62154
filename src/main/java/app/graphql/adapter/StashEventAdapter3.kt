/*
 * Maps a push-notification click record between JSON and
 * PushNotificationClickMutation.PushNotificationClick. toJson writes the seven fields in
 * RESPONSE_NAMES order and turns the two enum fields into their rawValue strings. fromJson reads
 * keys in any order, resolves those strings back to StashCategory and EventType, and then requires
 * every field to be present.
 */
package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.PushNotificationClickMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashEventAdapter3 : Adapter<PushNotificationClickMutation.PushNotificationClick> {

    /**
     * The index in this list is the branch number in fromJson: category is 2, eventType is 3 and
     * createdAt is 6.
     */
    val RESPONSE_NAMES = listOf("id", "stashId", "category", "eventType", "platform", "version", "createdAt")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PushNotificationClickMutation.PushNotificationClick,
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("category")
        // Enums are written directly as their rawValue string with writer.value rather than
        // through an adapter, so this string is what fromJson later compares against.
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

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationClickMutation.PushNotificationClick {
        var id: Int? = null
        var stashId: String? = null
        var category: StashCategory? = null
        var eventType: EventType? = null
        var platform: String? = null
        var version: String? = null
        // createdAt is untyped: AnyAdapter accepts whatever JSON value appears, such as a string,
        // number, list or map.
        var createdAt: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // A null return from nextString fails at the `!!` rather than falling back to
                    // UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to UNKNOWN__
                    category = StashCategory.values().firstOrNull { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
                }
                // Same lookup as for category, scanning every EventType for an equal rawValue; a
                // string that matches none becomes UNKNOWN__ rather than an error.
                3 -> {
                    val rawValue = reader.nextString()!!
                    eventType = EventType.values().firstOrNull { it.rawValue == rawValue } ?: EventType.UNKNOWN__
                }
                4 -> platform = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the enums, a missing key gets no default. Each `!!` throws NullPointerException,
        // so a response without createdAt fails even though any value type would have been
        // accepted.
        return PushNotificationClickMutation.PushNotificationClick(
            id = id!!,
            stashId = stashId!!,
            category = category!!,
            eventType = eventType!!,
            platform = platform!!,
            version = version!!,
            createdAt = createdAt!!
        )
    }
}
