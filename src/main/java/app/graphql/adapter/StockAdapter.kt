/*
 * Converts the inventory record GetProductsInventoryQuery.Product, which holds sku, att_size,
 * stock_status and salable_qty, to and from JSON. Every field is optional. Scalars use Apollo's
 * nullable scalar adapters, and stock_status is read into ProductType through EnumValueAdapter
 * wrapped in nullable(). Missing or null values therefore become null, not errors.
 */
package app.graphql.adapter

import app.checkout.models.ProductType
import app.graphql.GetProductsInventoryQuery
import app.graphql.adapter2.EnumValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object StockAdapter : Adapter<GetProductsInventoryQuery.Product> {
    /**
     * The list order gives the case numbers 0 to 3 used in fromJson.
     */
    val responseNames: List<String> = listOf(
        "sku",
        "att_size",
        "stock_status",
        "salable_qty"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.Product
    ) {
        writer.name("sku")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("att_size")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attSize)
        writer.name("stock_status")
        // nullable() around EnumValueAdapter lets a null stockStatus be written as JSON null
        // without passing null to EnumValueAdapter itself.
        EnumValueAdapter.nullable().toJson(writer, customScalarAdapters, value.stockStatus)
        writer.name("salable_qty")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.salableQty)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsInventoryQuery.Product  {
        var sku: String? = null
        var attSize: Int? = null
        var stockStatus: ProductType? = null
        var salableQty: Double? = null
        while(true) {
        val _nameIndex = reader.selectName(StockAdapter.responseNames)
        when(_nameIndex) {
          0 ->           sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           attSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->           stockStatus = EnumValueAdapter.nullable().fromJson(reader, customScalarAdapters)
          // salable_qty is read as a Double, so a fractional quantity such as 2.5 is kept as it
          // is.
          3 ->           salableQty = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        }
        // No !! appears here. A record with only sku, for example, yields a Product whose other
        // three fields are null.
        return GetProductsInventoryQuery.Product(
    sku = sku,
    attSize = attSize,
    stockStatus = stockStatus,
    salableQty = salableQty
    )
      }
}
