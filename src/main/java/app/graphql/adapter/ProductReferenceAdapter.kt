/*
 * Converts GetWishListQuery.Item to and from JSON with an optional integer id, an optional sku and
 * an optional nested product. On reading, the sku goes through NullableAnyAdapter and is narrowed
 * to String, and the product is handed to ProductSummaryAdapter2 inside a buffered object wrapper.
 * All three fields are nullable, so a missing key leaves that property null.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductReferenceAdapter : Adapter<GetWishListQuery.Item> {
    val RESPONSE_NAMES = listOf("id", "sku", "product")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.Item) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("sku")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("product")
        // Passing true to obj() makes the wrapper buffer the nested object, and nullable() writes
        // JSON null when product is null. fromJson uses the same chain, so both directions agree.
        ProductSummaryAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.Item {
        var id: Int? = null
        var sku: String? = null
        var product: GetWishListQuery.Product? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The cast throws when anyAdapter returns a value that is not a String.
                1 -> sku = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> product = ProductSummaryAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // None of the three properties is checked for null, so an object with no listed keys still
        // yields an Item with all of them null.
        return GetWishListQuery.Item(
                id = id,
                sku = sku,
                product = product
        )
    }
}
