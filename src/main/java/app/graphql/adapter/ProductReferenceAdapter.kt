package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetWishListQuery
import app.json.JsonReader2
import app.json.JsonWriter

object ProductReferenceAdapter : Adapter<GetWishListQuery.Item> {
    val RESPONSE_NAMES = listOf("id", "sku", "product")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.Item) {
        writer.name("id")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("sku")
        // sku is written through anyAdapter, so fromJson has to cast the result back to String.
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("product")
        Adapters.nullable(Adapters.obj(ProductSummaryAdapter2, true)).toJson(writer, customScalarAdapters, value.product)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.Item {
        var id: Int? = null
        var sku: String? = null
        var product: GetWishListQuery.Product? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                // The cast throws when anyAdapter returns null or a value that is not a String.
                1 -> sku = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                2 -> product = Adapters.nullable(Adapters.obj(ProductSummaryAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishListQuery.Item(
                id = id,
                sku = sku!!,
                product = product
        )
    }
}
