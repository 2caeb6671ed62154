/*
 * Reads a product item of GetProductsInventoryQuery in two passes. The first pass reads only
 * __typename. If that typename is ConfigurableProduct, the second pass reads the same object again
 * from its start through ProductFieldsAdapter to fill the fragment. Writing puts __typename first,
 * then the fragment's keys when the fragment is present.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object TypenameFragmentAdapter : Adapter<GetProductsInventoryQuery.Item> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductsInventoryQuery.Item {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is required: without it the item's type cannot be checked, so reading stops
        // with IllegalStateException.
        val typename_0 = typename
            ?: throw IllegalStateException("__typename was not found")

        var onConfigurableProduct: GetProductsInventoryQuery.OnConfigurableProduct? = null
        // evaluate is true when the typename read above is in this set. For "ConfigurableProduct"
        // the fragment is read; for any other typename onConfigurableProduct stays null.
        val possibleTypes = possibleTypes(
            "ConfigurableProduct"
        )

        // Rewind the reader so the fragment fields are read from the start of the object
        if (possibleTypes.evaluate(customScalarAdapters.adapterContext.variables(), typename_0, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onConfigurableProduct =
                ProductFieldsAdapter.readFrom(reader, customScalarAdapters)
        }


        return GetProductsInventoryQuery.Item(
            __typename = typename_0,
            onConfigurableProduct = onConfigurableProduct
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.Item
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's keys go to the same writer straight after __typename, under no key of
        // their own. Nothing is written for the fragment when it is null.
        value.onConfigurableProduct?.let {
            ProductFieldsAdapter
                .writeTo(writer, customScalarAdapters, it)
        }
    }
}
