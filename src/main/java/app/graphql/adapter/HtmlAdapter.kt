/*
 * Reads and writes GetProductsQuery.Description, whose single required field "html" is a string
 * passed through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HtmlAdapter : Adapter<GetProductsQuery.Description> {
    val RESPONSE_NAMES = listOf("html")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Description) {
        writer.name("html")
        AnyAdapter.toJson(writer, customScalarAdapters, value.html)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Description {
        var html: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter returns an untyped value, so a JSON number or object under "html"
                // fails this cast instead of being turned into text.
                0 -> html = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // A missing "html" key leaves html null and the !! throws, so a Description is never built
        // without its text.
        return GetProductsQuery.Description(
                html = html!!
        )
    }
}
