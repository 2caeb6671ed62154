/*
 * Converts one product entry, holding sku, uid, stock_status and att_size, between JSON and
 * GetProductsQuery.Product. Only uid is required. stock_status is decoded into a ProductType by
 * EnumValueAdapter, wrapped so that a JSON null gives null.
 */
package app.graphql.adapter

import app.checkout.models.ProductType
import app.graphql.GetProductsQuery
import app.graphql.adapter2.EnumValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ProductStockAdapter : Adapter<GetProductsQuery.Product> {

  val RESPONSE_NAMES = listOf("sku", "uid", "stock_status", "att_size")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Product {
    var sku: String? = null
    var uid: String? = null
    var stockStatus: ProductType? = null
    var attSize: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
        // The nullable() wrapper handles a JSON null itself, so EnumValueAdapter only sees a value
        // that is present. A missing key also leaves stockStatus null.
        2 -> stockStatus = EnumValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> attSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // uid is the one required field, so a response without it throws at the !! even when the other
    // three fields were read.
    return GetProductsQuery.Product(
        sku = sku,
        uid = uid!!,
        stockStatus = stockStatus,
        attSize = attSize,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Product) {
    writer.name("sku")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("uid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("stock_status")
    // The same nullable wrapper applies on the way out, so a null stockStatus is written as JSON
    // null without reaching EnumValueAdapter.
    EnumValueAdapter.nullable().toJson(writer, customScalarAdapters, value.stockStatus)
    writer.name("att_size")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.attSize)
  }
}
