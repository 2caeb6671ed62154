/*
 * Converts the token object of the stash data query, made of three optional strings under
 * stash_token, stash_key and user_id, to and from StashApiToken. It is the innermost adapter of
 * that query and is reached through StashInputAdapter. Each missing key leaves its field null.
 * toJson writes all three keys and writes null for any that are unset.
 */
package app.graphql.adapter

import app.graphql.StashDataQuery.StashApiToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashDataAdapter : Adapter<StashApiToken> {

  /**
   * Indexes 0 to 2 of this list must stay aligned with the when cases in fromJson, or values land
   * in the wrong field.
   */
  val FIELD_NAMES: List<String> = listOf("stash_token", "stash_key", "user_id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StashApiToken {
    var stashToken: String? = null
    var stashKey: String? = null
    var userId: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> stashToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> stashKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return StashApiToken(
        stashToken = stashToken,
        stashKey = stashKey,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StashApiToken) {
    writer.name("stash_token")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashToken)
    writer.name("stash_key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashKey)
    writer.name("user_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
