/*
 * Converts the product object of a wishlist mutation result between JSON and Product, including
 * the fields that only a ConfigurableProduct carries. Writing emits the five shared fields, then
 * lets ConfigurableOptionsAdapter2 append sku and configurable_options to the same object when
 * onConfigurableProduct is set. Parsing makes two passes over one object. The first collects
 * __typename and the shared fields. When that type name matches ConfigurableProduct, the reader is
 * rewound and ConfigurableOptionsAdapter2 reads its own keys from the start.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ConfigurableProductAdapter2 : Adapter<AddProductsToWishlistMutation.Product> {

    /**
     * __typename sits at index 0 to match branch 0 in fromJson. The fragment's keys are not listed
     * here because ConfigurableOptionsAdapter2 reads them.
     */
    @JvmField
    val keys = listOf("__typename", "image", "name", "original_price", "special_price")


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.Product
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("image")
        // The image object may be null as a whole; when it is present, UrlAdapter3 writes its
        // contents.
        UrlAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("original_price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.original_price)
        writer.name("special_price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.special_price)

        // No name or object marker is written for the fragment, so its fields land beside the
        // shared ones in the same object, which is where fromJson looks for them.
        value.onConfigurableProduct?.let {
            ConfigurableOptionsAdapter2.toJson(writer, customScalarAdapters, it)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistMutation.Product {

        var typename: String? = null
        var image: AddProductsToWishlistMutation.Image? = null
        var name: String? = null
        var original_price: Double? = null
        var special_price: Double? = null
        var onConfigurableProduct: AddProductsToWishlistMutation.OnConfigurableProduct? = null


        while (true) {
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = UrlAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> original_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> special_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException here, because the fragment check below
        // needs it.
        checkNotNull(typename) { "__typename was not found" }

        // Read the inline fragment from the same object when the type matches
        val condition0 = possibleTypes("ConfigurableProduct")
        // The result is true only for the listed type. With "ConfigurableProduct" the fragment is
        // read. Any other type name, such as "SimpleProduct", leaves onConfigurableProduct null.
        if (condition0.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {

            // The first pass has already moved the reader forward through this object. Rewinding
            // returns it to the start so ConfigurableOptionsAdapter2 can find sku and
            // configurable_options wherever they sit.
            reader.rewind()
            onConfigurableProduct = ConfigurableOptionsAdapter2.fromJson(
                reader,
                customScalarAdapters
            )

        }
        return AddProductsToWishlistMutation.Product(
            __typename = typename,
            image = image,
            name = name,
            original_price = original_price,
            special_price = special_price,
            onConfigurableProduct = onConfigurableProduct
        )
    }
}
