/*
 * Data adapter for the conversation-read mutation response. It reads the conversationRead object
 * through EventAdapter, wraps it in ConversationReadMutation.Data, and writes it back under the
 * same key. The single field is mandatory, so an absent key causes a NullPointerException from !!
 * when Data is built.
 */
package app.graphql.adapter

import app.graphql.ConversationReadMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object ConversationReadAdapter : Adapter<ConversationReadMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("conversationRead")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConversationReadMutation.Data {
    var _conversationRead: ConversationReadMutation.ConversationRead? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _conversationRead =
            EventAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return ConversationReadMutation.Data(
      conversationRead = _conversationRead!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConversationReadMutation.Data
  ) {
    writer.name("conversationRead")
    // Uses the same obj(false) wrapping as fromJson: EventAdapter writes only the fields, and the
    // wrapper writes the braces.
    EventAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.conversationRead)
  }
}
