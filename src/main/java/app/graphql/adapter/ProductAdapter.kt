/*
 * Maps one item of the add-to-wishlist mutation result: an optional numeric id, a required sku and
 * an optional product. The product is read through ConfigurableProductAdapter2 in buffered mode.
 * fromJson dispatches by RESPONSE_NAMES index, and toJson writes the three keys back in the same
 * order with the same adapter chain.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductAdapter : Adapter<AddProductsToWishlistMutation.Item> {
    /**
     * Positions 0..2 are the branch numbers used in fromJson.
     */
    val RESPONSE_NAMES = listOf<String>("id", "sku", "product")

    /**
     * Only sku is required. If it is missing, sku!! throws NullPointerException, while a missing
     * id or product simply stays null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddProductsToWishlistMutation.Item {
        var id: Int? = null
        var sku: String? = null
        var product: AddProductsToWishlistMutation.Product? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses NullableIntAdapter, so a JSON null or an absent key both give a null id.
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // sku uses the non-null StringAdapter and is checked again with !! when the Item
                // is built.
                1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the product object before ConfigurableProductAdapter2 reads it.
                // A null product is accepted.
                2 -> product = ConfigurableProductAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Named arguments keep this independent of the Item constructor's parameter order.
        return AddProductsToWishlistMutation.Item(
            id = id,
            sku = sku!!,
            product = product
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.Item
    ) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("product")
        // The product is written with the same buffered, nullable chain used to read it, so the
        // nesting round-trips.
        ConfigurableProductAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
