package app.graphql.adapter

import app.graphql.ConversationReadMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Each branch index in b is the position of that name in RESPONSE_NAMES, so the list and the
 * branches must change together.
 */
public object ConversationReadAdapter : b_2<ConversationReadMutation.ConversationReadData> {
  public val RESPONSE_NAMES: List<String> = listOf("conversationRead")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      ConversationReadMutation.ConversationReadData {
    var _conversationRead: ConversationReadMutation.ConversationRead? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _conversationRead =
            d_2.c(EventAdapter, false).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A response without conversationRead throws NullPointerException here instead of returning
    // data with a null event.
    return ConversationReadMutation.ConversationReadData(
      conversationRead = _conversationRead!!
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ConversationReadMutation.ConversationReadData
  ) {
    writer.O0("conversationRead")
    d_2.c(EventAdapter, false).a(writer, customScalarAdapters,
        value.conversationRead)
  }
}
