package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps one trending product in the search response. Of its 21 fields, only brand, color, size and
 * searchKeywords may stay null. A missing key for any other field throws NullPointerException at
 * its !! when the object is built.
 */
object SearchProductAdapter : b_2<GetSearchResultsQuery.NoReccTrendingProduct> {
    /**
     * Each name's position is its branch number in b, for example 0 = id and 20 = promo_flags.
     * Adding a field means appending it here with the next index, or else shifting every later
     * branch.
     */
    val FIELD_NAMES: List<String> = listOf("id", "name", "promo_text", "product_group_id", "product_url", "price", "brand", "final_price", "category_names", "promotion_flag", "stock_quantity", "skuid", "breadcrumbs", "image_url", "sku", "color", "size", "product_group", "search_keywords", "widget_id", "promo_flags")

    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.NoReccTrendingProduct {
        var id: Int? = null
        var name: String? = null
        var promoText: List<String>? = null
        var productGroupId: Int? = null
        var productUrl: String? = null
        var price: String? = null
        var brand: String? = null
        var finalPrice: String? = null
        var categoryNames: List<String>? = null
        var promotionFlag: List<String>? = null
        var stockQuantity: Int? = null
        var skuid: Int? = null
        var breadcrumbs: String? = null
        var imageUrl: String? = null
        var sku: String? = null
        var color: String? = null
        var size: String? = null
        var productGroup: String? = null
        var searchKeywords: List<String>? = null
        var widgetId: String? = null
        var promoFlags: List<GetSearchResultsQuery.PromoFlag>? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                // id, productGroupId, stockQuantity and skuid are Ints. price and finalPrice stay
                // Strings, so no numeric parsing happens here.
                0 -> id = d_2.b.b(reader, customScalarAdapters)
                1 -> name = d_2.a.b(reader, customScalarAdapters)
                2 -> promoText = d_2.a(d_2.a).b(reader, customScalarAdapters)
                3 -> productGroupId = d_2.b.b(reader, customScalarAdapters)
                4 -> productUrl = d_2.a.b(reader, customScalarAdapters)
                5 -> price = d_2.a.b(reader, customScalarAdapters)
                // brand, color and size are read through d_2.g, matching the three nullable String
                // fields in the result.
                6 -> brand = d_2.g.b(reader, customScalarAdapters)
                7 -> finalPrice = d_2.a.b(reader, customScalarAdapters)
                8 -> categoryNames = d_2.a(d_2.a).b(reader, customScalarAdapters)
                9 -> promotionFlag = d_2.a(d_2.a).b(reader, customScalarAdapters)
                10 -> stockQuantity = d_2.b.b(reader, customScalarAdapters)
                11 -> skuid = d_2.b.b(reader, customScalarAdapters)
                12 -> breadcrumbs = d_2.a.b(reader, customScalarAdapters)
                13 -> imageUrl = d_2.a.b(reader, customScalarAdapters)
                14 -> sku = d_2.a.b(reader, customScalarAdapters)
                15 -> color = d_2.g.b(reader, customScalarAdapters)
                16 -> size = d_2.g.b(reader, customScalarAdapters)
                17 -> productGroup = d_2.a.b(reader, customScalarAdapters)
                // searchKeywords is the only list with the outer d_2.b wrapper, and the only list
                // allowed to be absent.
                18 -> searchKeywords = d_2.b(d_2.a(d_2.a)).b(reader, customScalarAdapters)
                19 -> widgetId = d_2.a.b(reader, customScalarAdapters)
                // Each promo flag is read through NameTextAdapter. The list itself is required.
                20 -> promoFlags = d_2.a(d_2.c(NameTextAdapter, false)).b(reader, customScalarAdapters)
                else -> return GetSearchResultsQuery.NoReccTrendingProduct(id = id!!, name = name!!, promoText = promoText!!, productGroupId = productGroupId!!, productUrl = productUrl!!, price = price!!, brand = brand, finalPrice = finalPrice!!, categoryNames = categoryNames!!, promotionFlag = promotionFlag!!, stockQuantity = stockQuantity!!, skuid = skuid!!, breadcrumbs = breadcrumbs!!, imageUrl = imageUrl!!, sku = sku!!, color = color, size = size, productGroup = productGroup!!, searchKeywords = searchKeywords, widgetId = widgetId!!, promoFlags = promoFlags!!)
            }
        }
    }

    /**
     * Writes all 21 keys in FIELD_NAMES order. Null optional fields are still passed to their
     * adapters.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: GetSearchResultsQuery.NoReccTrendingProduct) {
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
        writer.O0("brand")
        d_2.g.a(writer, customScalarAdapters, value.brand)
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
        writer.O0("search_keywords")
        d_2.b(d_2.a(d_2.a)).a(writer, customScalarAdapters, value.searchKeywords)
        writer.O0("widget_id")
        d_2.a.a(writer, customScalarAdapters, value.widgetId)
        writer.O0("promo_flags")
        d_2.a(d_2.c(NameTextAdapter, false)).a(writer, customScalarAdapters, value.promoFlags)
    }
}
