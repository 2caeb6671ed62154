package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.ConversationReadMutation.ConversationRead
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps ConversationRead to and from its field names. category and eventType travel as their enum
 * rawValue strings.
 */
object EventAdapter : b_2<ConversationRead> {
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

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): ConversationRead {
        var id: Int? = null
        var stashId: String? = null
        var category: StashCategory? = null
        var eventType: EventType? = null
        var platform: String? = null
        var version: String? = null
        var createdAt: Any? = null
        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> id = d_2.b.b(reader, customScalarAdapters)
                1 -> stashId = d_2.a.b(reader, customScalarAdapters)
                2 -> {
                    // A null string throws here at once, before any lookup is made.
                    val rawValue = reader.nextString()!!
                    // Values not known to this build fall back to UNKNOWN__
                    category = StashCategory.values().find { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
                }
                3 -> {
                    // This uses the same fallback as category. An unknown value passes, but a
                    // missing eventType key still fails at the !! below.
                    val rawValue = reader.nextString()!!
                    eventType = EventType.values().find { it.rawValue == rawValue } ?: EventType.UNKNOWN__
                }
                4 -> platform = d_2.a.b(reader, customScalarAdapters)
                5 -> version = d_2.a.b(reader, customScalarAdapters)
                6 -> createdAt = d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All seven fields are required, so any key that was never read throws
        // NullPointerException here.
        return ConversationRead(
            id = id!!,
            stashId = stashId!!,
            category = category!!,
            eventType = eventType!!,
            platform = platform!!,
            version = version!!,
            createdAt = createdAt!!)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: ConversationRead
    ) {
        writer.O0("id")
        d_2.b.a(writer, customScalarAdapters, value.id)
        writer.O0("stashId")
        d_2.a.a(writer, customScalarAdapters, value.stashId)
        writer.O0("category")
        // The enum's rawValue is written, not the string that was read. A value that fell back to
        // UNKNOWN__ is therefore written as UNKNOWN__'s rawValue, and the original text is lost.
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
