package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetProductsQuery
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Same shape as UrlAdapter2 but for GetProductsQuery.Image. The two are not interchangeable
 * because their target types differ.
 */
object LinkAdapter : Adapter<GetProductsQuery.Image> {
    val RESPONSE_NAMES = listOf("url")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Image) {
        writer.name("url")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Image {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "url" key leaves url null instead of failing.
        return GetProductsQuery.Image(
                url = url
        )
    }
}
