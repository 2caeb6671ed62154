/*
 * Converts the configurable-product part of a wishlist mutation's product, a sku string and an
 * optional list of option objects, between JSON and OnConfigurableProduct. It writes and reads
 * only bare name/value pairs and never opens or closes an object. ConfigurableProductAdapter2
 * therefore calls it on the product's own object: after the shared fields when writing, and after
 * rewinding the reader when parsing.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConfigurableOptionsAdapter2 : Adapter<AddProductsToWishlistMutation.OnConfigurableProduct> {

    /**
     * Each position is the selectName result that fromJson handles: 0 is sku and 1 is
     * configurable_options.
     */
    @JvmField
    val keys = listOf("sku", "configurable_options")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.OnConfigurableProduct
    ) {
        writer.name("sku")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("configurable_options")
        // Both the list and each of its entries may be null, which matches
        // List<ConfigurableOption?>?. An entry that is JSON null stays null.
        IdValuesAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.configurable_options)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistMutation.OnConfigurableProduct {

        var sku: String? = null
        var configurable_options: List<AddProductsToWishlistMutation.ConfigurableOption?>? = null

        // Fields may arrive in either order. Any result other than 0 or 1, such as at the end of
        // the object, stops the loop, and an absent key leaves its local null.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> configurable_options =
                    IdValuesAdapter.obj(false).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddProductsToWishlistMutation.OnConfigurableProduct(
            sku = sku,
            configurable_options = configurable_options
        )
    }
}
