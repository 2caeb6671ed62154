package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetWishListQuery
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Here fromJson comes before toJson. Both must keep using the same names and the same adapter
 * chains.
 */
object ConfigurableProductAdapter : Adapter<GetWishListQuery.OnConfigurableProduct> {
    /**
     * The when branches in fromJson rely on these positions: 0 is sku, 1 is configurable_options
     * and 2 is variants.
     */
    val RESPONSE_NAMES = listOf("sku", "configurable_options", "variants")
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.OnConfigurableProduct {
        var sku: String? = null
        var configurableOptions: List<GetWishListQuery.ConfigurableOption?>? = null
        var variants: List<GetWishListQuery.ConfigurableVariantProduct?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sku = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // Same chain as the matching toJson line, so a written list reads back with the
                // same shape.
                1 -> configurableOptions = Adapters.nullable(Adapters.notNull(Adapters.nullable(Adapters.obj(AttributeAdapter)))).fromJson(reader, customScalarAdapters)
                2 -> variants = Adapters.nullable(Adapters.notNull(Adapters.nullable(Adapters.obj(ProductFieldAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is optional, and a missing key gives null, not an empty list.
        return GetWishListQuery.OnConfigurableProduct(
                sku = sku,
                configurableOptions = configurableOptions,
                variants = variants
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.OnConfigurableProduct) {
        writer.name("sku")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("configurable_options")
        Adapters.nullable(Adapters.notNull(Adapters.nullable(Adapters.obj(AttributeAdapter)))).toJson(writer, customScalarAdapters, value.configurableOptions)
        writer.name("variants")
        Adapters.nullable(Adapters.notNull(Adapters.nullable(Adapters.obj(ProductFieldAdapter)))).toJson(writer, customScalarAdapters, value.variants)
    }
}
