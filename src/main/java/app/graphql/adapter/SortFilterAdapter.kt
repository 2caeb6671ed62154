/*
 * Converts a home-feed content source, made of a required source string, optional field and
 * include_logic strings, and an optional sort_logic object handled by FieldDirectionAdapter.
 * fromJson collects each key into a local and builds ContentSource after the loop, where only
 * source is checked for presence. toJson writes all four keys in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.ContentSource
import app.graphql.GetHomeFeedDataQuery.SortLogic
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SortFilterAdapter : Adapter<ContentSource> {
    val RESPONSE_NAMES = listOf("source", "field", "sort_logic", "include_logic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentSource {
        var _source: String? = null
        var _field: String? = null
        var _sortLogic: SortLogic? = null
        var _includeLogic: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter rejects a JSON null, unlike the NullableStringAdapter used for the
                // other strings.
                0 -> _source = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // sort_logic may be null or an object, and obj(false) reads that object directly
                // from the stream.
                2 -> _sortLogic = FieldDirectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> _includeLogic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ContentSource(
            source = _source!!,
            field = _field,
            sortLogic = _sortLogic,
            includeLogic = _includeLogic
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentSource) {
        writer.name("source")
        StringAdapter.toJson(writer, customScalarAdapters, value.source)
        writer.name("field")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
        writer.name("sort_logic")
        FieldDirectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters , value.sortLogic)
        writer.name("include_logic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.includeLogic)
    }
}
