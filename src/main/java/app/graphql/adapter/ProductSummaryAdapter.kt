package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import app.graphql.WriteHelper
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Twenty-one fields map onto a Value. Most are required, and only brand, color, size and
 * searchKeywords may come back null.
 */
object ProductSummaryAdapter : b_2<GetSearchResultsQuery.Value> {
    val responseNames: List<String> = listOf(
        "id",
        "name",
        "promo_text",
        "product_group_id",
        "product_url",
        "price",
        "brand",
        "final_price",
        "category_names",
        "promotion_flag",
        "stock_quantity",
        "skuid",
        "breadcrumbs",
        "image_url",
        "sku",
        "color",
        "size",
        "product_group",
        "search_keywords",
        "widget_id",
        "promo_flags"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.Value
    ) {
        writer.O0("id")
        // name has no O0 call of its own. Its name travels with the id write, so the id and name
        // writes must stay adjacent.
        WriteHelper.writeField(value.id, d_2.b, writer, customScalarAdapters, "name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("promo_text")
        d_2.a(d_2.a).a(writer, customScalarAdapters, value.promoText)
        writer.O0("product_group_id")
        WriteHelper.writeField(value.productGroupId, d_2.b, writer, customScalarAdapters, "product_url")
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
        // These two writeField calls are chained. Each passes the name of the field written after
        // it, so stock_quantity, skuid and breadcrumbs must keep this order with nothing in
        // between.
        WriteHelper.writeField(value.stockQuantity, d_2.b, writer, customScalarAdapters, "skuid")
        WriteHelper.writeField(value.skuid, d_2.b, writer, customScalarAdapters, "breadcrumbs")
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
        // searchKeywords uses a different wrapping from the other string lists. The read branch
        // must use the same chain.
        d_2.b(d_2.a(d_2.a)).a(writer, customScalarAdapters, value.searchKeywords)
        writer.O0("widget_id")
        d_2.a.a(writer, customScalarAdapters, value.widgetId)
        writer.O0("promo_flags")
        d_2.a(d_2.c(LabelTextAdapter, false)).a(writer, customScalarAdapters, value.promoFlags)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.Value {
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
        var promoFlags: List<GetSearchResultsQuery.PromoFlag?>? = null
        while(true) {
            // Branch numbers 0 to 20 follow responseNames order, and any other index ends the
            // loop. A name added or moved in the list needs its branch renumbered to match.
            val _nameIndex = reader.D0(ProductSummaryAdapter.responseNames)
            when(_nameIndex) {
                0 ->           id = d_2.b.b(reader, customScalarAdapters)
                1 ->           name = d_2.a.b(reader, customScalarAdapters)
                2 ->           promoText = d_2.a(d_2.a).b(reader, customScalarAdapters)
                3 ->           productGroupId = d_2.b.b(reader, customScalarAdapters)
                4 ->           productUrl = d_2.a.b(reader, customScalarAdapters)
                5 ->           price = d_2.a.b(reader, customScalarAdapters)
                6 ->           brand = d_2.g.b(reader, customScalarAdapters)
                7 ->           finalPrice = d_2.a.b(reader, customScalarAdapters)
                8 ->           categoryNames = d_2.a(d_2.a).b(reader, customScalarAdapters)
                9 ->           promotionFlag = d_2.a(d_2.a).b(reader, customScalarAdapters)
                10 ->           stockQuantity = d_2.b.b(reader, customScalarAdapters)
                11 ->           skuid = d_2.b.b(reader, customScalarAdapters)
                12 ->           breadcrumbs = d_2.a.b(reader, customScalarAdapters)
                13 ->           imageUrl = d_2.a.b(reader, customScalarAdapters)
                14 ->           sku = d_2.a.b(reader, customScalarAdapters)
                15 ->           color = d_2.g.b(reader, customScalarAdapters)
                16 ->           size = d_2.g.b(reader, customScalarAdapters)
                17 ->           productGroup = d_2.a.b(reader, customScalarAdapters)
                18 ->           searchKeywords = d_2.b(d_2.a(d_2.a)).b(reader, customScalarAdapters)
                19 ->           widgetId = d_2.a.b(reader, customScalarAdapters)
                20 ->           promoFlags = d_2.a(d_2.c(LabelTextAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each asserted field throws NullPointerException when absent or null, so one missing key
        // fails the whole Value. An empty list passes the assertion; only null fails it.
        return GetSearchResultsQuery.Value(
            id = id!!,
            name = name!!,
            promoText = promoText!!,
            productGroupId = productGroupId!!,
            productUrl = productUrl!!,
            price = price!!,
            brand = brand,
            finalPrice = finalPrice!!,
            categoryNames = categoryNames!!,
            promotionFlag = promotionFlag!!,
            stockQuantity = stockQuantity!!,
            skuid = skuid!!,
            breadcrumbs = breadcrumbs!!,
            imageUrl = imageUrl!!,
            sku = sku!!,
            color = color,
            size = size,
            productGroup = productGroup!!,
            searchKeywords = searchKeywords,
            widgetId = widgetId!!,
            promoFlags = promoFlags!!
        )
    }
}
