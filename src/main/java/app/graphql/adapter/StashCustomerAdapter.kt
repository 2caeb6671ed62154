/*
 * Handles the top-level data of the stash data query, which holds one optional customer. Decoding
 * passes through StashInputAdapter inside obj(false), so the chain runs from this adapter to
 * StashInputAdapter to StashDataAdapter. Each level is optional, and a null at any level stops the
 * descent there.
 */
package app.graphql.adapter

import app.graphql.StashDataQuery.Customer
import app.graphql.StashDataQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StashCustomerAdapter : Adapter<Data> {

  val FIELD_NAMES: List<String> = listOf("customer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var customer: Customer? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> customer = StashInputAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        customer = customer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("customer")
    StashInputAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.customer)
  }
}
