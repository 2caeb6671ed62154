/*
 * Converts GetWishListQuery.OnConfigurableProduct to and from JSON with a sku string and two
 * nested arrays: configurable_options goes through AttributeAdapter and variants through
 * ProductFieldAdapter. Each array is read through a chain of library wrappers, so both the list
 * and each of its entries may be null. Both methods handle the three fields in RESPONSE_NAMES
 * order.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConfigurableProductAdapter : Adapter<GetWishListQuery.OnConfigurableProduct> {
    val RESPONSE_NAMES = listOf("sku", "configurable_options", "variants")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.OnConfigurableProduct {
        var sku: String? = null
        var configurableOptions: List<GetWishListQuery.ConfigurableOption?>? = null
        var variants: List<GetWishListQuery.Variant?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out: obj() opens and closes each JSON object
                // around AttributeAdapter, nullable() allows a null entry, list() walks the array,
                // and the outer nullable() allows a null field. For [null, {...}] the result is a
                // two-item list whose first item is null.
                1 -> configurableOptions = AttributeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> variants = ProductFieldAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishListQuery.OnConfigurableProduct(
                sku = sku,
                configurableOptions = configurableOptions,
                variants = variants
        )
    }

    /**
     * Writing uses the same wrapper chains as reading, so a value produced by fromJson is written
     * back with the same field names and nesting.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.OnConfigurableProduct) {
        writer.name("sku")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("configurable_options")
        AttributeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.configurableOptions)
        writer.name("variants")
        ProductFieldAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variants)
    }
}
