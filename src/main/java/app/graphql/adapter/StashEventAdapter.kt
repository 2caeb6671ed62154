package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.FavoriteStoreChangeMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps the stash event returned by favoriteStoreChange. All seven fields are required, and two of
 * them are enums matched by rawValue.
 */
object StashEventAdapter : b_2<FavoriteStoreChangeMutation.FavoriteStoreChange> {
    val FIELD_NAMES: List<String> = listOf("id", "stashId", "category", "eventType", "platform", "version", "createdAt")

    override fun b(reader: f_2, customScalarAdapters: p_2): FavoriteStoreChangeMutation.FavoriteStoreChange {
        var id: Int? = null
        var stashId: String? = null
        var category: StashCategory? = null
        var eventType: EventType? = null
        var platform: String? = null
        var version: String? = null
        var createdAt: Any? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> id = d_2.b.b(reader, customScalarAdapters)
                1 -> stashId = d_2.a.b(reader, customScalarAdapters)
                2 -> {
                    // nextString()!! throws NullPointerException on a null category. The enum
                    // fallback below therefore covers only unrecognized strings, not missing
                    // values.
                    val rawValue = reader.nextString()!!
                    // Raw values without a matching constant map to UNKNOWN__
                    category = StashCategory.values().firstOrNull { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
                }
                3 -> {
                    val rawValue = reader.nextString()!!
                    // Same fallback as category. An unrecognized event type survives only as
                    // UNKNOWN__, so the original string is lost and a later write sends
                    // UNKNOWN__'s rawValue instead.
                    eventType = EventType.values().firstOrNull { it.rawValue == rawValue } ?: EventType.UNKNOWN__
                }
                4 -> platform = d_2.a.b(reader, customScalarAdapters)
                5 -> version = d_2.a.b(reader, customScalarAdapters)
                // createdAt is typed Any? and is read through d_2.f, the same adapter the writer
                // uses.
                6 -> createdAt = d_2.f.b(reader, customScalarAdapters)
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

    override fun a(writer: g_2, customScalarAdapters: p_2, value: FavoriteStoreChangeMutation.FavoriteStoreChange) {
        writer.O0("id")
        d_2.b.a(writer, customScalarAdapters, value.id)
        writer.O0("stashId")
        d_2.a.a(writer, customScalarAdapters, value.stashId)
        writer.O0("category")
        // Enums are written as their rawValue strings, the same form matched when reading.
        writer.F(value.category.rawValue)
        writer.O0("eventType")
        writer.F(value.eventType.rawValue)
        writer.O0("platform")
        d_2.a.a(writer, customScalarAdapters, value.platform)
        writer.O0("version")
        d_2.a.a(writer, customScalarAdapters, value.version)
        writer.O0("createdAt")
        d_2.f.a(writer, customScalarAdapters, value.createdAt)
    }
}
