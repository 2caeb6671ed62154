/*
 * Converts the variant object of the product-sizes query to and from JSON. Its single product
 * field is an optional nested object handled by ProductVariantAdapter. The chain
 * obj(false).nullable() first checks for JSON null, then opens the object and hands its keys to
 * the inner adapter.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductHolderAdapter : Adapter<GetProductSizesQuery.Variant> {
    val FIELD_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.Variant {
        var product: GetProductSizesQuery.Product? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A missing key and a JSON null both leave product null, and Variant accepts that
                // because no !! is applied.
                0 -> product = ProductVariantAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return GetProductSizesQuery.Variant(product = product)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSizesQuery.Variant) {
        writer.name("product")
        // Writing uses the same chain, so a null product is written as JSON null under "product".
        ProductVariantAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
