/*
 * Reads and writes the configurable-product part of the product sizes response. It holds a list of
 * configurable options, handled by AttributeAdapter2, and a list of variants, handled by
 * ProductHolderAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductVariantsAdapter: Adapter<GetProductSizesQuery.OnConfigurableProduct> {
    val RESPONSE_NAMES: List<String> = listOf("configurable_options", "variants")

    /**
     * Both fields allow null at two levels, which is why the chain is
     * obj().nullable().list().nullable(): the whole list may be null, and so may each element. For
     * example, an array holding null and one object yields a two-entry list whose first entry is
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.OnConfigurableProduct {
        var configurableOptions: List<GetProductSizesQuery.ConfigurableOption?>? = null
        var variants: List<GetProductSizesQuery.Variant?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> configurableOptions = AttributeAdapter2.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> variants = ProductHolderAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key that never appeared leaves its list null; no exception is raised.
        return GetProductSizesQuery.OnConfigurableProduct(configurableOptions = configurableOptions, variants = variants)
    }

    /**
     * Writes configurable_options before variants through the same chains, so nulls at either
     * level are written back as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSizesQuery.OnConfigurableProduct) {
        writer.name("configurable_options")
        AttributeAdapter2.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.configurableOptions)
        writer.name("variants")
        ProductHolderAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variants)
    }
}
