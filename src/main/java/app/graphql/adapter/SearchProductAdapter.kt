/*
 * Converts one product entry of the search-results response to and from JSON, using the twenty-one
 * keys in FIELD_NAMES. fromJson stores each key's value in a nullable local, then builds
 * NoReccTrendingProduct once selectName stops matching. toJson writes the same keys in the same
 * order. SearchResponseAdapter uses this adapter for each element of its noReccTrendingProducts
 * list, and promo flag objects are handed on to NameTextAdapter.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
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

object SearchProductAdapter : Adapter<GetSearchResultsQuery.NoReccTrendingProduct> {
    /**
     * The JSON keys are mostly snake_case while the properties are camelCase. A key's index is its
     * branch number, so inserting a key in the middle shifts every later branch. For example, a
     * new key before "price" moves "price" to index 6, and its value would then be read by the
     * brand branch.
     */
    val FIELD_NAMES: List<String> = listOf("id", "name", "promo_text", "product_group_id", "product_url", "price", "brand", "final_price", "category_names", "promotion_flag", "stock_quantity", "skuid", "breadcrumbs", "image_url", "sku", "color", "size", "product_group", "search_keywords", "widget_id", "promo_flags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.NoReccTrendingProduct {
        // Every local starts as null so the final constructor can tell which keys never arrived.
        // If a key appears twice, the later value overwrites the earlier one.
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
        var promoFlags: List<GetSearchResultsQuery.PromoFlag1>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // id, productGroupId, stockQuantity and skuid are the only Int fields. price and
                // finalPrice are kept as Strings, so any numeric handling of prices happens
                // outside this adapter.
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // promo_text, category_names and promotion_flag are required arrays of strings.
                // list() walks the array and StringAdapter reads each element, with no nullable()
                // on either the array or its elements.
                2 -> promoText = StringAdapter.list().fromJson(reader, customScalarAdapters)
                3 -> productGroupId = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> productUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> price = StringAdapter.fromJson(reader, customScalarAdapters)
                // brand, color and size are read through NullableStringAdapter, matching the three nullable String
                // fields in the result.
                6 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> finalPrice = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> categoryNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
                9 -> promotionFlag = StringAdapter.list().fromJson(reader, customScalarAdapters)
                10 -> stockQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> skuid = IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> breadcrumbs = StringAdapter.fromJson(reader, customScalarAdapters)
                13 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                14 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
                15 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> productGroup = StringAdapter.fromJson(reader, customScalarAdapters)
                // searchKeywords is the only list with the outer IntAdapter wrapper, and the only list
                // allowed to be absent.
                18 -> searchKeywords = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                19 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
                // promo_flags is a required array of objects: list() walks the array and
                // obj(false) opens each element before NameTextAdapter reads it. When the loop
                // ends, every field except brand, color, size and searchKeywords goes through !!,
                // so a product missing any other key throws NullPointerException instead of
                // producing a partial object.
                20 -> promoFlags = NameTextAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> return GetSearchResultsQuery.NoReccTrendingProduct(id = id!!, name = name!!, promoText = promoText!!, productGroupId = productGroupId!!, productUrl = productUrl!!, price = price!!, brand = brand, finalPrice = finalPrice!!, categoryNames = categoryNames!!, promotionFlag = promotionFlag!!, stockQuantity = stockQuantity!!, skuid = skuid!!, breadcrumbs = breadcrumbs!!, imageUrl = imageUrl!!, sku = sku!!, color = color, size = size, productGroup = productGroup!!, searchKeywords = searchKeywords, widgetId = widgetId!!, promoFlags = promoFlags!!)
            }
        }
    }

    /**
     * Fields are written as consecutive name/value pairs without opening an object; the caller's
     * obj(false) supplies the braces. Every key is written unconditionally, with nullable ones as
     * JSON null, so the output always holds all twenty-one keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchResultsQuery.NoReccTrendingProduct) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("promo_text")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.promoText)
        writer.name("product_group_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.productGroupId)
        writer.name("product_url")
        StringAdapter.toJson(writer, customScalarAdapters, value.productUrl)
        writer.name("price")
        StringAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("brand")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("final_price")
        StringAdapter.toJson(writer, customScalarAdapters, value.finalPrice)
        writer.name("category_names")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.categoryNames)
        writer.name("promotion_flag")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.promotionFlag)
        writer.name("stock_quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.stockQuantity)
        writer.name("skuid")
        IntAdapter.toJson(writer, customScalarAdapters, value.skuid)
        writer.name("breadcrumbs")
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
        // A null searchKeywords is written as JSON null, and a non-null list is written as an
        // array of strings.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.searchKeywords)
        writer.name("widget_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
        writer.name("promo_flags")
        // Each promo flag gets its own braces from obj(false), because NameTextAdapter is wrapped
        // the same way here as in fromJson.
        NameTextAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.promoFlags)
    }
}
