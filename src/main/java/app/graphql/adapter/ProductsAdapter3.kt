/*
 * Reads and writes the top-level data of GetProductSizesQuery, which holds only the products key.
 * The products object itself is parsed and written by ProductItemsAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductsAdapter3 : Adapter<GetProductSizesQuery.Data> {

    // Response keys; the reader returns the index of the key it matched
    val PRODUCTS_FIELDS = listOf(
        "products",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductSizesQuery.Data {
        var products: GetProductSizesQuery.Products? = null

        while (true) {
            when (reader.selectName(PRODUCTS_FIELDS)) {
                // nullable() turns a JSON null into a null products value, and obj(false) has the
                // nested adapter read within that key's object.
                0 -> products =
                    ProductItemsAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A response without a products key still yields Data(null), the same result as
        // "products": null.
        return GetProductSizesQuery.Data(
            products
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductSizesQuery.Data
    ) {
        writer.name("products")
        ProductItemsAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.products)
    }
}
