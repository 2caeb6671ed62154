/*
 * Converts one variant product of the product sizes response, with its sku, size attribute and
 * stock status, between JSON and GetProductSizesQuery.Product. Every field is optional, so the
 * object is built from whatever listed keys appear and the rest stay null. stock_status goes
 * through EnumValueAdapter to become a ProductType.
 */
package app.graphql.adapter

import app.checkout.models.ProductType
import app.graphql.GetProductSizesQuery
import app.graphql.adapter2.EnumValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ProductVariantAdapter: Adapter<GetProductSizesQuery.Product> {
    /**
     * Each name's index selects the when branch in fromJson, so the order matters: sku is 0,
     * att_size is 1 and stock_status is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("sku", "att_size", "stock_status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.Product {
        var sku: String? = null
        var attSize: Int? = null
        var stockStatus: ProductType? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> attSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() passes a JSON null stock_status through as null without calling
                // EnumValueAdapter.
                2 -> stockStatus = EnumValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetProductSizesQuery.Product(sku = sku, attSize = attSize, stockStatus = stockStatus)
    }

    /**
     * Writes all three keys every time, with JSON null for any absent value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSizesQuery.Product) {
        writer.name("sku")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)

        writer.name("att_size")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attSize)

        writer.name("stock_status")
        EnumValueAdapter.nullable().toJson(writer, customScalarAdapters, value.stockStatus)
    }
}
