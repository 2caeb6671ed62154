/*
 * Reads and writes the top-level data of the customer query, which holds one optional customer
 * object. The customer value goes through CustomerAdapter wrapped by obj(false), which opens and
 * closes the nested object, and by nullable(). A JSON null customer therefore gives Data with
 * customer null instead of an error.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery.Customer
import app.graphql.GetCustomerQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerResultAdapter : Adapter<Data> {

  val FIELD_NAMES: List<String> = listOf("customer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var customer: Customer? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> customer = CustomerAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        customer = customer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("customer")
    CustomerAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.customer)
  }
}
