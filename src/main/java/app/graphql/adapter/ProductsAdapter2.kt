package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetProductsQuery
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Top-level data for GetProductsQuery, whose only field is "products".
 */
object ProductsAdapter2 : Adapter<GetProductsQuery.Data> {
    val RESPONSE_NAMES = listOf("products")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Data) {
        writer.name("products")
        Adapters.nullable(Adapters.obj(ItemsListAdapter)).toJson(writer, customScalarAdapters, value.products)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Data {
        var products: GetProductsQuery.Products? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A response without a "products" key leaves products null, and Data is still
                // returned.
                0 -> products = Adapters.nullable(Adapters.obj(ItemsListAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductsQuery.Data(
                products = products
        )
    }
}
