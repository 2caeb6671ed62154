package app.graphql.adapter

import app.graphql.StashDataQuery.StashApiToken
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StashDataAdapter : b_2<StashApiToken> {

  /**
   * Case numbers in read follow this order: 0 is stash_token, 1 is stash_key, 2 is user_id.
   */
  val FIELD_NAMES: List<String> = listOf("stash_token", "stash_key", "user_id")

  override fun b(reader: f_2, customScalarAdapters: p_2): StashApiToken {
    var stashToken: String? = null
    var stashKey: String? = null
    var userId: String? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> stashToken = d_2.g.b(reader, customScalarAdapters)
        1 -> stashKey = d_2.g.b(reader, customScalarAdapters)
        2 -> userId = d_2.g.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are optional, so a partial or empty object still builds a token.
    return StashApiToken(
        stashToken = stashToken,
        stashKey = stashKey,
        userId = userId
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: StashApiToken) {
    writer.O0("stash_token")
    d_2.g.a(writer, customScalarAdapters, value.stashToken)
    writer.O0("stash_key")
    d_2.g.a(writer, customScalarAdapters, value.stashKey)
    writer.O0("user_id")
    d_2.g.a(writer, customScalarAdapters, value.userId)
  }
}
