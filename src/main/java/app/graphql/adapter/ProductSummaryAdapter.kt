/*
 * Converts one search-result product, GetSearchResultsQuery.Value, between JSON and the model
 * across twenty-one keys. fromJson collects each key into a nullable local and then enforces the
 * required ones with !!. toJson writes the keys in responseNames order. Nested promo flags go
 * through LabelTextAdapter, and each of the four Int fields is written through
 * WriteHelper.writeField, not by a direct IntAdapter call.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import app.graphql.WriteHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductSummaryAdapter : Adapter<GetSearchResultsQuery.Value> {
    /**
     * Positions 0 to 20 are the case numbers in fromJson's when, so adding or moving a key needs
     * the same change there.
     */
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

    /**
     * Each Int field goes through WriteHelper.writeField, which receives the value, IntAdapter and
     * the name of the following key. For those four keys (name, product_url, skuid and
     * breadcrumbs), no writer.name call appears in this method.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Value
    ) {
        writer.name("id")
        // The key "id" is named explicitly here. "name" appears only as the writeField argument,
        // just before StringAdapter writes value.name.
        WriteHelper.writeField(value.id, IntAdapter, writer, customScalarAdapters, "name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("promo_text")
        // list() without nullable() means promoText must be a non-null list of non-null strings.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.promoText)
        writer.name("product_group_id")
        WriteHelper.writeField(value.productGroupId, IntAdapter, writer, customScalarAdapters, "product_url")
        StringAdapter.toJson(writer, customScalarAdapters, value.productUrl)
        writer.name("price")
        StringAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("brand")
        // brand, color and size are the only plain string fields written with
        // NullableStringAdapter. The other string fields use StringAdapter and expect a value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("final_price")
        StringAdapter.toJson(writer, customScalarAdapters, value.finalPrice)
        writer.name("category_names")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.categoryNames)
        writer.name("promotion_flag")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.promotionFlag)
        writer.name("stock_quantity")
        // stock_quantity and skuid come back to back. The writeField call for stockQuantity is
        // handed "skuid", and the one for skuid is handed "breadcrumbs", whose value is written
        // next.
        WriteHelper.writeField(value.stockQuantity, IntAdapter, writer, customScalarAdapters, "skuid")
        WriteHelper.writeField(value.skuid, IntAdapter, writer, customScalarAdapters, "breadcrumbs")
        StringAdapter.toJson(writer, customScalarAdapters, value.breadcrumbs)
        writer.name("image_url")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("color")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("size")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
        writer.name("product_group")
        StringAdapter.toJson(writer, customScalarAdapters, value.productGroup)
        writer.name("search_keywords")
        // search_keywords is the one list that may itself be null, through list().nullable().
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.searchKeywords)
        writer.name("widget_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
        writer.name("promo_flags")
        // promo_flags entries are objects, so obj(false) adds the braces around what
        // LabelTextAdapter writes for each one.
        LabelTextAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.promoFlags)
    }

    /**
     * Reads keys in whatever order the response gives them, since each case only assigns its
     * local. The required checks wait until the whole object has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Value {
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
        while(true) {
            val _nameIndex = reader.selectName(ProductSummaryAdapter.responseNames)
            when(_nameIndex) {
                0 ->           id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 ->           name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 ->           promoText = StringAdapter.list().fromJson(reader, customScalarAdapters)
                3 ->           productGroupId = IntAdapter.fromJson(reader, customScalarAdapters)
                4 ->           productUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                5 ->           price = StringAdapter.fromJson(reader, customScalarAdapters)
                6 ->           brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 ->           finalPrice = StringAdapter.fromJson(reader, customScalarAdapters)
                8 ->           categoryNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
                9 ->           promotionFlag = StringAdapter.list().fromJson(reader, customScalarAdapters)
                10 ->           stockQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                11 ->           skuid = IntAdapter.fromJson(reader, customScalarAdapters)
                12 ->           breadcrumbs = StringAdapter.fromJson(reader, customScalarAdapters)
                13 ->           imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                14 ->           sku = StringAdapter.fromJson(reader, customScalarAdapters)
                15 ->           color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 ->           size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 ->           productGroup = StringAdapter.fromJson(reader, customScalarAdapters)
                // Reading with list().nullable() turns a JSON null here into a null searchKeywords
                // without tripping the checks below.
                18 ->           searchKeywords = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                19 ->           widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
                20 ->           promoFlags = LabelTextAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Seventeen of the twenty-one fields use !!. A response missing any of them, such as one
        // with no final_price key, throws a NullPointerException here. Only brand, color, size and
        // searchKeywords may stay null.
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
