package app.graphql.adapter

import app.graphql.StashDataQuery.StashCustomer
import app.graphql.StashDataQuery.StashApiToken
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps StashCustomer to its single key, stash_api_token.
 */
object StashInputAdapter : b_2<StashCustomer> {

  val FIELD_NAMES: List<String> = listOf("stash_api_token")

  override fun b(reader: f_2, customScalarAdapters: p_2): StashCustomer {
    var stashApiToken: StashApiToken? = null

    // A missing key leaves the token null, and a repeated key keeps the last value read.
    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> stashApiToken = d_2.b(d_2.c(StashDataAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return StashCustomer(
        stashApiToken = stashApiToken
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: StashCustomer) {
    writer.O0("stash_api_token")
    d_2.b(d_2.c(StashDataAdapter, false)).a(writer, customScalarAdapters, value.stashApiToken)
  }
}
