/*
 * Converts one home-feed product between its JSON form and GetHomeFeedDataQuery.Product, with
 * RESPONSE_NAMES as the single list of field keys for both directions. toJson writes every field
 * as a name followed by its value. Scalars and lists go through the Apollo String, Int and list
 * adapters, and the promo_flags entries go through NameTextAdapter2. fromJson collects values into
 * nullable locals as keys arrive in any order, then builds the Product, requiring every field
 * except brand, color and size. Neither method opens or closes the enclosing JSON object itself.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Holds no mutable state: everything a read collects lives in fromJson's locals, so this one
 * object is reused for every product.
 */
object ProductAdapter3 : Adapter<GetHomeFeedDataQuery.Product> {

    /**
     * Positions here are the numbers matched in fromJson's when: id is 0, promo_text is 2,
     * promo_flags is 19. Inserting or reordering a key without renumbering those branches would
     * route values into the wrong variables.
     */
    val RESPONSE_NAMES = listOf("id", "name", "promo_text", "product_group_id", "product_url", "price", "final_price", "category_names", "promotion_flag", "stock_quantity", "skuid", "brand", "breadcrumbs", "image_url", "sku", "color", "size", "product_group", "widget_id", "promo_flags")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.Product,
    ) {
        // Fields are written in the same order as RESPONSE_NAMES, and each name call is followed
        // by exactly one value write.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("promo_text")
        // promo_text, category_names and promotion_flag are lists of non-null strings; an empty
        // list is written as [] rather than omitted.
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
        // brand, color and size are the only nullable fields, so a null here is written as an
        // explicit JSON null and the key stays present.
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
        // Each flag is written as its own object holding name and text through NameTextAdapter2,
        // wrapped by obj() and then list(), giving an array of objects.
        NameTextAdapter2.obj().list().toJson(writer, customScalarAdapters, value.promoFlags)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.Product {
        // Every local starts null so that, after the loop, a null shows which keys never arrived;
        // productId is passed to the constructor as id.
        var productId: Int? = null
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
        var promoFlags: List<GetHomeFeedDataQuery.PromoFlag>? = null
        // Keys may arrive in any order, and a key seen twice simply overwrites the earlier value;
        // the loop exits on the first selectName result that has no branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> productId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> promoText = StringAdapter.list().fromJson(reader, customScalarAdapters)
                3 -> productGroupId = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> productUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> price = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> finalPrice = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> categoryNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
                8 -> promotionFlag = StringAdapter.list().fromJson(reader, customScalarAdapters)
                9 -> stockQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> skuid = IntAdapter.fromJson(reader, customScalarAdapters)
                // Read with the nullable adapter, so a JSON null for brand leaves the local null
                // and is accepted when the Product is built; branches 15 and 16 do the same for
                // color and size.
                11 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> breadcrumbs = StringAdapter.fromJson(reader, customScalarAdapters)
                13 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                14 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
                15 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> productGroup = StringAdapter.fromJson(reader, customScalarAdapters)
                18 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
                // Nested decode: each array element is read as an object by NameTextAdapter2, so a
                // flag missing name or text throws before this product is built.
                19 -> promoFlags = NameTextAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each `!!` throws NullPointerException if its key never appeared, so a response lacking
        // widget_id fails here even when the other 19 fields were read. brand, color and size are
        // passed through exactly as read.
        return GetHomeFeedDataQuery.Product(
            id = productId!!,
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
            promoFlags = promoFlags!!
        )
    }
}
