package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Unlike the Segment and FacetValue adapters, every field here is optional. A key that never
 * appears leaves its variable null, and the product is still built.
 */
object ProductFieldsAdapter : b_2<GetProductsInventoryQuery.OnConfigurableProduct> {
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

    /**
     * The interface methods only forward to readFrom and writeTo, so the named functions and the
     * overrides always behave the same.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): GetProductsInventoryQuery.OnConfigurableProduct =
        readFrom(reader, customScalarAdapters)

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.OnConfigurableProduct
    ) = writeTo(writer, customScalarAdapters, value)

    fun readFrom(reader: f_2, customScalarAdapters: p_2): GetProductsInventoryQuery.OnConfigurableProduct {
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
            // Branch numbers follow the order of responseNames. Inserting or reordering a name
            // without renumbering these branches would put values into the wrong fields.
            when (reader.D0(responseNames)) {
                0 -> id = d_2.i.b(reader, customScalarAdapters)
                1 -> name = d_2.g.b(reader, customScalarAdapters)
                2 -> specialPrice = d_2.h.b(reader, customScalarAdapters)
                3 -> originalPrice = d_2.h.b(reader, customScalarAdapters)
                // image is one nested object, while categories, options and variants below use an
                // extra list wrapping. Keep each field's chain identical in readFrom and writeTo.
                4 -> image =
                    d_2.b(d_2.c(UrlAdapter, false)).b(reader, customScalarAdapters)

                5 -> urlKey = d_2.g.b(reader, customScalarAdapters)
                6 -> sku = d_2.g.b(reader, customScalarAdapters)
                7 -> categories = d_2.b(
                    d_2.a(
                        d_2.b(d_2.c(NamedAdapter, false))
                    )
                ).b(reader, customScalarAdapters)

                8 -> configurableOptions = d_2.b(
                    d_2.a(
                        d_2.b(d_2.c(CustomAttributeAdapter, false))
                    )
                ).b(reader, customScalarAdapters)

                9 -> variants = d_2.b(
                    d_2.a(
                        d_2.b(d_2.c(ProductWrapperAdapter, false))
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }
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
     * Keys are written in the same order as responseNames. Any field added to the list needs a
     * matching write here and a branch in readFrom.
     */
    fun writeTo(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.OnConfigurableProduct
    ) {
        writer.O0("id")
        d_2.i.a(writer, customScalarAdapters, value.id)
        writer.O0("name")
        d_2.g.a(writer, customScalarAdapters, value.name)
        writer.O0("special_price")
        d_2.h.a(writer, customScalarAdapters, value.specialPrice)
        writer.O0("original_price")
        d_2.h.a(writer, customScalarAdapters, value.originalPrice)
        writer.O0("image")
        d_2.b(d_2.c(UrlAdapter, false)).a(writer, customScalarAdapters, value.image)
        writer.O0("url_key")
        d_2.g.a(writer, customScalarAdapters, value.urlKey)
        writer.O0("sku")
        d_2.g.a(writer, customScalarAdapters, value.sku)
        writer.O0("categories")
        d_2.b(d_2.a(d_2.b(d_2.c(NamedAdapter, false)))).a(
            writer,
            customScalarAdapters,
            value.categories
        )
        writer.O0("configurable_options")
        d_2.b(d_2.a(d_2.b(d_2.c(CustomAttributeAdapter, false)))).a(
            writer,
            customScalarAdapters,
            value.configurableOptions
        )

        writer.O0("variants")
        d_2.b(d_2.a(d_2.b(d_2.c(ProductWrapperAdapter, false)))).a(
            writer,
            customScalarAdapters,
            value.variants
        )
    }
}
