package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery.NameText
import app.graphql.GetPromoDetailsQuery.Product
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object ProductAdapter4:b_2<Product> {
    /**
     * Branch indices in b follow this order: "id" is 0 and "promo_flags" is 19. A new name needs a
     * branch with the matching number.
     */
    val fieldNames =
        listOf(
            "id",
            "name",
            "promo_text",
            "product_group_id",
            "product_url",
            "price",
            "final_price",
            "category_names",
            "promotion_flag",
            "stock_quantity",
            "skuid",
            "brand",
            "breadcrumbs",
            "image_url",
            "sku",
            "color",
            "size",
            "product_group",
            "widget_id",
            "promo_flags"
          )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): Product {
        // Only brand, color and size may be missing or null. Every other field hits a !! when the
        // Product is built and throws if its key was never read.
        var id: Int? = null
        var name: String? = null
        var promoText: List<String>? = null
        var productGroupId: Int? = null
        var productUrl: String? = null
        var price: String? = null
        var finalPrice: String? = null
        var categoryNames: List<String>? = null
        var promotionFlag: List<String>? = null
        var stockQuantity: Int? = null
        var skuid: Int? = null
        var brand: String? = null
        var breadcrumbs: String? = null
        var imageUrl: String? = null
        var sku: String? = null
        var color: String? = null
        var size: String? = null
        var productGroup: String? = null
        var widgetId: String? = null
        var promoFlags: List<NameText>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Reading
        // stops at the first result outside 0..19.
        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> {
                    id = d_2.b.b(reader, customScalarAdapters)
                }
                1 -> {
                    name = d_2.a.b(reader, customScalarAdapters)
                }
                2 -> {
                    // promoText, categoryNames and promotionFlag use the same list wrapper on read
                    // and write. The lists themselves are required.
                    promoText = d_2.a(d_2.a).b(reader, customScalarAdapters)
                }
                3 -> {
                    productGroupId = d_2.b.b(reader, customScalarAdapters)
                }
                4 -> {
                    productUrl = d_2.a.b(reader, customScalarAdapters)
                }
                5 -> {
                    // price and finalPrice are kept as strings, and nothing here parses, compares
                    // or rounds them.
                    price = d_2.a.b(reader, customScalarAdapters)
                }
                6 -> {
                    finalPrice = d_2.a.b(reader, customScalarAdapters)
                }
                7 -> {
                    categoryNames = d_2.a(d_2.a).b(reader, customScalarAdapters)
                }
                8 -> {
                    promotionFlag = d_2.a(d_2.a).b(reader, customScalarAdapters)
                }
                9 -> {
                    stockQuantity = d_2.b.b(reader, customScalarAdapters)
                }
                10 -> {
                    skuid = d_2.b.b(reader, customScalarAdapters)
                }
                11 -> {
                    brand = d_2.g.b(reader, customScalarAdapters)
                }
                12 -> {
                    breadcrumbs = d_2.a.b(reader, customScalarAdapters)
                }
                13 -> {
                    imageUrl = d_2.a.b(reader, customScalarAdapters)
                }
                14 -> {
                    sku = d_2.a.b(reader, customScalarAdapters)
                }
                15 -> {
                    color = d_2.g.b(reader, customScalarAdapters)
                }
                16 -> {
                    size = d_2.g.b(reader, customScalarAdapters)
                }
                17 -> {
                    productGroup = d_2.a.b(reader, customScalarAdapters)
                }
                18 -> {
                    widgetId = d_2.a.b(reader, customScalarAdapters)
                }
                19 -> {
                    // promoFlags uses the same NameTextAdapter2 wrapping as in a. Changing only
                    // one side means b can no longer read what a writes.
                    promoFlags = d_2.a(d_2.c(NameTextAdapter2, false)).b(reader, customScalarAdapters)
                }
                else ->
                    return Product(
                        id = id!!,
                        name = name!!,
                        promoText = promoText!!,
                        productGroupId = productGroupId!!,
                        productUrl = productUrl!!,
                        price = price!!,
                        finalPrice = finalPrice!!,
                        categoryNames = categoryNames!!,
                        promotionFlag = promotionFlag!!,
                        stockQuantity = stockQuantity!!,
                        skuid = skuid!!,
                        brand = brand,
                        breadcrumbs = breadcrumbs!!,
                        imageUrl = imageUrl!!,
                        sku = sku!!,
                        color = color,
                        size = size,
                        productGroup = productGroup!!,
                        widgetId = widgetId!!,
                        promoFlags = promoFlags!!,)
            }
        }
    }

    /**
     * Writes all 20 names in fieldNames order, each with the same adapter its branch in b uses.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: Product
    ) {
        writer.O0("id")
        d_2.b.a(writer, customScalarAdapters, value.id)
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("promo_text")
        d_2.a(d_2.a).a(writer, customScalarAdapters, value.promoText)
        writer.O0("product_group_id")
        d_2.b.a(writer, customScalarAdapters, value.productGroupId)
        writer.O0("product_url")
        d_2.a.a(writer, customScalarAdapters, value.productUrl)
        writer.O0("price")
        d_2.a.a(writer, customScalarAdapters, value.price)
        writer.O0("final_price")
        d_2.a.a(writer, customScalarAdapters, value.finalPrice)
        writer.O0("category_names")
        d_2.a(d_2.a).a(writer, customScalarAdapters, value.categoryNames)
        writer.O0("promotion_flag")
        d_2.a(d_2.a).a(writer, customScalarAdapters, value.promotionFlag)
        writer.O0("stock_quantity")
        d_2.b.a(writer, customScalarAdapters, value.stockQuantity)
        writer.O0("skuid")
        d_2.b.a(writer, customScalarAdapters, value.skuid)
        writer.O0("brand")
        d_2.g.a(writer, customScalarAdapters, value.brand)
        writer.O0("breadcrumbs")
        d_2.a.a(writer, customScalarAdapters, value.breadcrumbs)
        writer.O0("image_url")
        d_2.a.a(writer, customScalarAdapters, value.imageUrl)
        writer.O0("sku")
        d_2.a.a(writer, customScalarAdapters, value.sku)
        writer.O0("color")
        d_2.g.a(writer, customScalarAdapters, value.color)
        writer.O0("size")
        d_2.g.a(writer, customScalarAdapters, value.size)
        writer.O0("product_group")
        d_2.a.a(writer, customScalarAdapters, value.productGroup)
        writer.O0("widget_id")
        d_2.a.a(writer, customScalarAdapters, value.widgetId)
        writer.O0("promo_flags")
        d_2.a(d_2.c(NameTextAdapter2, false)).a(writer, customScalarAdapters, value.promoFlags)
    }
}
