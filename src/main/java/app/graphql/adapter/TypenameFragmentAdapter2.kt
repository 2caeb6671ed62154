/*
 * Converts a product-sizes item to and from JSON. The item carries a __typename and, only for
 * ConfigurableProduct types, the fields of the onConfigurableProduct fragment. Reading first scans
 * for __typename and then tests it against the possible types. On a match, it rewinds the reader
 * so that ProductVariantsAdapter reads the same object again. Writing puts __typename first and
 * then adds the fragment's fields into that same object, with no nested key.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object TypenameFragmentAdapter2 : Adapter<GetProductSizesQuery.Item> {
    private val FIELD_NAMES = listOf("__typename")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductSizesQuery.Item
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val onConfigurableProduct = value.onConfigurableProduct
        if (onConfigurableProduct != null) {
            // No obj() wrapper is used here, because the fragment's fields share the JSON object
            // with __typename.
            ProductVariantsAdapter.toJson(writer, customScalarAdapters, onConfigurableProduct)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductSizesQuery.Item {
        var onConfigurableProduct: GetProductSizesQuery.OnConfigurableProduct? = null
        var typename: String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The typename decides which fragment applies, so an item without it cannot be built.
        if (typename == null)
            throw IllegalStateException("__typename was not found")
        // This is true when the typename falls within ConfigurableProduct. For any other typename,
        // onConfigurableProduct stays null.
        if (possibleTypes("ConfigurableProduct").evaluate(
                customScalarAdapters.adapterContext.variables(),
                typename,
                customScalarAdapters.adapterContext,
                null
            )
        ) {
            // The first loop has already consumed keys, so the reader goes back to the start of
            // the object before the fragment adapter reads its fields.
            reader.rewind()
            onConfigurableProduct = ProductVariantsAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetProductSizesQuery.Item(typename, onConfigurableProduct)
    }
}
