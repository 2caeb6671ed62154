/*
 * Converts GetProductsInventoryQuery.OnConfigurableProduct to and from JSON, and every field is
 * optional. The Adapter overrides only forward to the public readFrom and writeTo, which hold the
 * field logic and can also be called directly. Scalars use Apollo's nullable scalar adapters.
 * image, categories, configurable_options and variants are passed to UrlAdapter, NamedAdapter,
 * CustomAttributeAdapter and ProductWrapperAdapter. Both directions follow the order of
 * responseNames.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductFieldsAdapter : Adapter<GetProductsInventoryQuery.OnConfigurableProduct> {
    /**
     * Each position in this list is the case number in readFrom's when. Adding or reordering a key
     * means renumbering the matching branch, and writeTo spells the same keys out by hand.
     */
    val responseNames: List<String> = listOf(
        "id",
        "name",
        "special_price",
        "original_price",
        "image",
        "url_key",
        "sku",
        "categories",
        "configurable_options",
        "variants",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsInventoryQuery.OnConfigurableProduct =
        readFrom(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.OnConfigurableProduct
    ) = writeTo(writer, customScalarAdapters, value)

    /**
     * Every field starts at null and is filled only when its key appears. Keys may therefore
     * arrive in any order, and missing ones stay null. Any selectName result outside 0 to 9 ends
     * the loop.
     */
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsInventoryQuery.OnConfigurableProduct {
        var id: Int? = null
        var name: String? = null
        var specialPrice: Double? = null
        var originalPrice: Double? = null
        var image: GetProductsInventoryQuery.Image? = null
        var urlKey: String? = null
        var sku: String? = null
        var categories: List<GetProductsInventoryQuery.Category?>? = null
        var configurableOptions: List<GetProductsInventoryQuery.ConfigurableOption?>? = null
        var variants: List<GetProductsInventoryQuery.Variant?>? = null


        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> specialPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // image is a single optional object, so it uses obj(false).nullable() without
                // list().
                4 -> image =
                    UrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                5 -> urlKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable().list().nullable() allows both a null array and null entries inside
                // it. For example, [null, {...}] keeps the null as the first element of
                // categories.
                7 -> categories = NamedAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                8 -> configurableOptions = CustomAttributeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                9 -> variants = ProductWrapperAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! appears here, so a response with none of the keys still yields a product with all
        // ten fields null.
        return GetProductsInventoryQuery.OnConfigurableProduct(
            id = id,
            name = name,
            specialPrice = specialPrice,
            originalPrice = originalPrice,
            image = image,
            urlKey = urlKey,
            sku = sku,
            categories = categories,
            configurableOptions = configurableOptions,
            variants = variants,
        )
    }

    /**
     * Writes each key followed by its value in responseNames order. A null field goes through its
     * nullable adapter and is written, not left out.
     */
    fun writeTo(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.OnConfigurableProduct
    ) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("special_price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.specialPrice)
        writer.name("original_price")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)
        writer.name("image")
        UrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("url_key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlKey)
        writer.name("sku")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("categories")
        NamedAdapter.obj(false).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.categories
        )
        writer.name("configurable_options")
        CustomAttributeAdapter.obj(false).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.configurableOptions
        )

        // variants mirrors categories and configurable_options: both the list and its elements may
        // be null.
        writer.name("variants")
        ProductWrapperAdapter.obj(false).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.variants
        )
    }
}
