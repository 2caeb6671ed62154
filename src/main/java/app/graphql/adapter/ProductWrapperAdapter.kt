/*
 * Unwraps a variant object whose only field, product, is a nested object read by StockAdapter,
 * producing Variant. If product is absent or null, Variant carries null instead of an error.
 * toJson writes the product key followed by the nested object or null.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery.Product
import app.graphql.GetProductsInventoryQuery.Variant
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductWrapperAdapter : Adapter<Variant> {
    val RESPONSE_NAMES = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Variant {
        var product: Product? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) opens and closes the nested product object around the StockAdapter
                // call and streams it without buffering.
                0 -> product = StockAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Variant(
            product = product
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Variant) {
        writer.name("product")
        StockAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
