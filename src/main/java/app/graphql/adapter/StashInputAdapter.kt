/*
 * Sits between StashCustomerAdapter and StashDataAdapter in the stash data query. It reads the
 * customer object and hands the token object to StashDataAdapter, wrapped in obj(false) and
 * nullable(). A null or absent token gives Customer with stashApiToken null. toJson always writes
 * the key, as null when unset, and expects its caller's wrapper to supply the object braces.
 */
package app.graphql.adapter

import app.graphql.StashDataQuery.Customer
import app.graphql.StashDataQuery.StashApiToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps Customer to its single key, stash_api_token.
 */
object StashInputAdapter : Adapter<Customer> {

  val FIELD_NAMES: List<String> = listOf("stash_api_token")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Customer {
    var stashApiToken: StashApiToken? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> stashApiToken = StashDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Customer(
        stashApiToken = stashApiToken
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Customer) {
    writer.name("stash_api_token")
    StashDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.stashApiToken)
  }
}
