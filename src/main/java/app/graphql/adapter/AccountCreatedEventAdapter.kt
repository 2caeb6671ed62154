/*
 * Reads and writes the account-created event object. Its seven fields are decoded by index from
 * RESPONSE_NAMES into locals and then assembled, with every field required. Category and event
 * type travel as raw strings in JSON and are matched against each enum constant's rawValue, and
 * createdAt is taken as an untyped value. toJson writes the keys in the same order as
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.AccountCreatedMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountCreatedEventAdapter : Adapter<AccountCreatedMutation.AccountCreated> {

  /**
   * Positions here are the branch indexes of the when in fromJson, so inserting or reordering a
   * name changes which local each key fills.
   */
  val RESPONSE_NAMES = listOf("id", "stashId", "category", "eventType", "platform", "version", "createdAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.AccountCreatedMutation.AccountCreated {
    var id: Int? = null
    var stashId: String? = null
    var category: StashCategory? = null
    var eventType: EventType? = null
    var platform: String? = null
    var version: String? = null
    // The type is Any because AnyAdapter returns whatever JSON shape arrives, such as a string,
    // number, map or list, and keeps it as is.
    var createdAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> stashId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> {
          val rawValue = reader.nextString()!!
          // A raw string that matches no constant's rawValue becomes UNKNOWN__. The original text
          // is not kept, so toJson writes UNKNOWN__'s rawValue instead of the string that was
          // received.
          category = StashCategory.values().find { it.rawValue == rawValue } ?: StashCategory.UNKNOWN__
        }
        3 -> {
          val rawValue = reader.nextString()!!
          eventType = EventType.values().find { it.rawValue == rawValue } ?: EventType.UNKNOWN__
        }
        4 -> platform = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! turns a key missing from the response into a NullPointerException here, only after
    // the whole object has been read.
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountCreatedMutation.AccountCreated) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stashId")
    StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
    writer.name("category")
    // Enums are written as their rawValue string, which is the inverse of the lookup done in
    // fromJson.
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
