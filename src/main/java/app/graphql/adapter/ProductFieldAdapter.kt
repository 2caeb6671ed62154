/*
 * Converts a wishlist variant of the get-wishlist query, whose single optional product field is
 * read and written through AttributeSizeAdapter.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery.Product1
import app.graphql.GetWishListQuery.Variant
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductFieldAdapter : Adapter<Variant> {
    val RESPONSE_NAMES = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Variant {
        var _product: Product1? = null
        while (true) {
            // When the product key is missing or its value is JSON null, the variant is built with
            // a null product instead of failing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _product =
                    AttributeSizeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Variant(
            product = _product
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Variant) {
        writer.name("product")
        // A null product is written as an explicit JSON null under the product key.
        AttributeSizeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
