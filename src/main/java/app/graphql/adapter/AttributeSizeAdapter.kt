package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetWishListQuery
import app.json.JsonReader2
import app.json.JsonWriter

object AttributeSizeAdapter : Adapter<GetWishListQuery.ConfigurableVariantProduct> {
    /**
     * Index 0 feeds attSize and index 1 feeds sku in fromJson, so keep this order.
     */
    val RESPONSE_NAMES = listOf("att_size", "sku")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.ConfigurableVariantProduct) {
        writer.name("att_size")
        // att_size is an Int on both sides, so a type change must touch toJson and fromJson
        // together.
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.attSize)
        writer.name("sku")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.ConfigurableVariantProduct {
        var attSize: Int? = null
        var sku: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> attSize = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                1 -> sku = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are optional, and either is null if its key is absent.
        return GetWishListQuery.ConfigurableVariantProduct(
                attSize = attSize,
                sku = sku
        )
    }
}
