/*
 * Converts a Widget made of four required strings between JSON and the Widget type. Each field is
 * read with the non-null StringAdapter and asserted with !! during construction, so a Widget is
 * produced only when all four keys were present. toJson writes them back in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery.Widget
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAttributeLinkAdapter : Adapter<Widget> {
    val RESPONSE_NAMES = listOf("rfkid", "used_in", "variation_id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Widget {
        var rfkid: String? = null
        var usedIn: String? = null
        var variationId: String? = null
        var type: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rfkid = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> usedIn = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> variationId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are evaluated in order, so the first unset field throws a
        // NullPointerException. For example, an object with only rfkid and type fails on usedIn,
        // never reaching variationId.
        return Widget(
            rfkid = rfkid!!,
            usedIn = usedIn!!,
            variationId = variationId!!,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Widget) {
        writer.name("rfkid")
        StringAdapter.toJson(writer, customScalarAdapters, value.rfkid)
        writer.name("used_in")
        StringAdapter.toJson(writer, customScalarAdapters, value.usedIn)
        writer.name("variation_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.variationId)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
