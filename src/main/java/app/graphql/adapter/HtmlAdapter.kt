package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetProductsQuery
import app.json.JsonReader2
import app.json.JsonWriter

object HtmlAdapter : Adapter<GetProductsQuery.Description> {
    val RESPONSE_NAMES = listOf("html")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Description) {
        writer.name("html")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.html)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Description {
        var html: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Throws when anyAdapter returns null or a value that is not a String.
                0 -> html = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        return GetProductsQuery.Description(
                html = html!!
        )
    }
}
