/*
 * Converts the stash event returned by the favorite-store-change mutation to and from JSON, and
 * all seven of its fields are required. category and eventType arrive as raw strings: fromJson
 * maps them to StashCategory and EventType constants, and toJson writes them back from the
 * constant's rawValue. FavoriteStoreChangeAdapter reaches this adapter through obj(false).
 */
package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.FavoriteStoreChangeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashEventAdapter : Adapter<FavoriteStoreChangeMutation.FavoriteStoreChange> {
    val FIELD_NAMES: List<String> = listOf("id", "stashId", "category", "eventType", "platform", "version", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStoreChangeMutation.FavoriteStoreChange {
        var id: Int? = null
        var stashId: String? = null
        var category: StashCategory? = null
        var eventType: EventType? = null
        var platform: String? = null
        var version: String? = null
        var createdAt: Any? = null
        // Keys may arrive in any order, and selectName skips ones not in FIELD_NAMES. Once no key
        // matches, each of the seven values goes through !!, so an event missing any key,
        // createdAt included, throws NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // The lookup checks each constant's rawValue in declaration order and takes
                    // the first exact, case-sensitive match.
                    val rawValue = reader.nextString()!!
                    // Raw values without a matching constant map to UNKNOWN__
                    category = StashCategory.values().firstOrNull { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
                }
                3 -> {
                    val rawValue = reader.nextString()!!
                    // eventType is resolved the same way as category, so a string the enum does
                    // not know gives EventType.UNKNOWN__ rather than failing the parse.
                    eventType = EventType.values().firstOrNull { it.rawValue == rawValue } ?: EventType.UNKNOWN__
                }
                4 -> platform = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt is typed Any? and is read through AnyAdapter, the same adapter the writer
                // uses.
                6 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return FavoriteStoreChangeMutation.FavoriteStoreChange(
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
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStoreChangeMutation.FavoriteStoreChange) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("category")
        // Enum fields are written from rawValue without going through an adapter. Once a string
        // has been mapped to UNKNOWN__, the original text is not kept, so it cannot be written
        // back.
        writer.value(value.category.rawValue)
        writer.name("eventType")
        writer.value(value.eventType.rawValue)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("createdAt")
        // AnyAdapter writes createdAt according to its runtime type, so a value read as a string
        // is written back as a string.
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
