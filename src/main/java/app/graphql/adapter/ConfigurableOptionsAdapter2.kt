package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import p3.Adapter
import p3.Adapters
import p3.CustomScalarAdapters
import s3.JsonReader
import s3.JsonWriter

/**
 * Adapter for the configurable-product fields of a wishlist product. It has no "__typename" key
 * because ConfigurableProductAdapter2 reads that name, rewinds the reader and then calls fromJson
 * on the same object.
 */
object ConfigurableOptionsAdapter2 : Adapter<AddProductsToWishlistMutation.OnConfigurableProduct> {

    @JvmField
    val keys = listOf("sku", "configurable_options")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.OnConfigurableProduct
    ) {
        writer.name("sku")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("configurable_options")
        // Both the list and each of its elements may be null; each non-null element is written as
        // an object by IdValuesAdapter.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdValuesAdapter, false))))
            .toJson(writer, customScalarAdapters, value.configurable_options)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistMutation.OnConfigurableProduct {

        var sku: String? = null
        var configurable_options: List<AddProductsToWishlistMutation.IdValues?>? = null

        // A key that never appears leaves its field null, so an object without either name still
        // yields a value.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> sku = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> configurable_options =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdValuesAdapter, false))))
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
