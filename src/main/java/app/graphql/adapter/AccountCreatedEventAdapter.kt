package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.AccountCreatedMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Every field of the event is required. A missing one throws NullPointerException at its !! when
 * the object is built.
 */
object AccountCreatedEventAdapter : b_2<AccountCreatedMutation.AccountCreated> {

  val RESPONSE_NAMES = listOf("id", "stashId", "category", "eventType", "platform", "version", "createdAt")

  override fun b(reader: f_2, customScalarAdapters: p_2): app.graphql.AccountCreatedMutation.AccountCreated {
    var id: Int? = null
    var stashId: String? = null
    var category: StashCategory? = null
    var eventType: EventType? = null
    var platform: String? = null
    var version: String? = null
    var createdAt: Any? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> id = d_2.b.b(reader, customScalarAdapters)
        1 -> stashId = d_2.a.b(reader, customScalarAdapters)
        2 -> {
          // A JSON null here throws. A string matching no StashCategory rawValue does not throw;
          // it becomes UNKNOWN__.
          val rawValue = reader.nextString()!!
          category = StashCategory.values().find { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
        }
        3 -> {
          val rawValue = reader.nextString()!!
          // Same rule as category: an unmatched string becomes EventType.UNKNOWN__.
          eventType = EventType.values().find { it.rawValue == rawValue } ?: EventType.UNKNOWN__
        }
        4 -> platform = d_2.a.b(reader, customScalarAdapters)
        5 -> version = d_2.a.b(reader, customScalarAdapters)
        6 -> createdAt = d_2.f.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return AccountCreatedMutation.AccountCreated(
        id = id!!,
        stashId = stashId!!,
        category = category!!,
        eventType = eventType!!,
        platform = platform!!,
        version = version!!,
        createdAt = createdAt!!,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: AccountCreatedMutation.AccountCreated) {
    writer.O0("id")
    d_2.b.a(writer, customScalarAdapters, value.id)
    writer.O0("stashId")
    d_2.a.a(writer, customScalarAdapters, value.stashId)
    writer.O0("category")
    // A value read as UNKNOWN__ writes UNKNOWN__'s rawValue, not the string that was received.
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
