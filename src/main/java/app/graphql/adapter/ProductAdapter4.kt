/*
 * Converts the twenty-field Product of GetPromoDetailsQuery between JSON and Kotlin. fromJson
 * expects the reader already inside the object. It matches each name against fieldNames and reads
 * the value with the adapter for its type into a local. It returns the Product straight out of the
 * when once selectName yields an index with no branch. toJson writes every field back under the
 * same keys in the same order. Nested promo flag objects are handed to NameTextAdapter3, which
 * handles their own braces through obj(false).
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery.PromoFlag
import app.graphql.GetPromoDetailsQuery.Product
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductAdapter4:Adapter<Product> {
    /**
     * Each name's index is the branch number in fromJson, so the list and the branches must change
     * together. For example, index 19, promo_flags, is the only branch that reads nested objects,
     * and index 7 is category_names.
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

    /**
     * Required fields are checked only when the object ends. A missing one stays null, and its !!
     * in the returned Product throws NullPointerException. Only brand, color and size pass through
     * as null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Product {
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
        var promoFlags: List<PromoFlag>? = null
        // Each pass consumes one name and its value. A name that is repeated in the input
        // overwrites the earlier value, so the last one wins.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    id = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // promo_text, category_names and promotion_flag are arrays of non-null
                    // strings. An empty array gives an empty list, which still passes the final
                    // !!, but an absent key does not.
                    promoText = StringAdapter.list().fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    productGroupId = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    productUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                5 -> {
                    // price and final_price are read as strings, and no numeric conversion happens
                    // in this adapter.
                    price = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                6 -> {
                    finalPrice = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                7 -> {
                    categoryNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
                }
                8 -> {
                    promotionFlag = StringAdapter.list().fromJson(reader, customScalarAdapters)
                }
                9 -> {
                    stockQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                10 -> {
                    skuid = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                11 -> {
                    // brand uses the nullable adapter, so a JSON null is kept as null instead of
                    // failing. color and size below follow the same rule.
                    brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                12 -> {
                    breadcrumbs = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                13 -> {
                    imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                14 -> {
                    sku = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                15 -> {
                    color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                16 -> {
                    size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                17 -> {
                    productGroup = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                18 -> {
                    widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                19 -> {
                    // obj(false) wraps NameTextAdapter3 in begin and end object calls, so each
                    // array element is read as its own object. Neither the array nor any element
                    // may be null.
                    promoFlags = NameTextAdapter3.obj(false).list().fromJson(reader, customScalarAdapters)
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
     * Writes names and values only, so the caller must already have begun the object, as obj()
     * does. Every key is emitted, and a null brand, color or size is written as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Product
    ) {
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
        writer.name("brand")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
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
        writer.name("widget_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
        writer.name("promo_flags")
        // Uses the same NameTextAdapter3 wrapping as the read side, so each flag becomes a nested
        // object inside a JSON array.
        NameTextAdapter3.obj(false).list().toJson(writer, customScalarAdapters, value.promoFlags)
    }
}
