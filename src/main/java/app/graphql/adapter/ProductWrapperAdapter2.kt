/*
 * Converts a variant of the get-products query, whose single optional product field is read and
 * written through ProductStockAdapter; this Variant is a different type from the get-wishlist one
 * of the same name.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery.Product
import app.graphql.GetProductsQuery.Variant
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductWrapperAdapter2 : Adapter<Variant> {
    val RESPONSE_NAMES = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Variant {
        var _product: Product? = null
        while (true) {
            // A missing product key or a JSON null leaves the product null, and any index other
            // than 0 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _product =
                    ProductStockAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Variant(
            product = _product
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Variant) {
        writer.name("product")
        ProductStockAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
