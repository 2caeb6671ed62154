package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.ContentSource
import app.graphql.GetHomeFeedDataQuery.SortLogic
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Only "source" is required. field, sort_logic and include_logic fall back to null when their keys
 * are absent.
 */
object SortFilterAdapter : b_2<ContentSource> {
    val RESPONSE_NAMES = listOf("source", "field", "sort_logic", "include_logic")

    override fun b(reader: f_2, customScalarAdapters: p_2): ContentSource {
        var _source: String? = null
        var _field: String? = null
        var _sortLogic: SortLogic? = null
        var _includeLogic: String? = null
        loop@ while (true) {
            // Branches 0 to 3 match the positions in RESPONSE_NAMES.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _source = d_2.a.b(reader, customScalarAdapters)
                1 -> _field = d_2.g.b(reader, customScalarAdapters)
                2 -> _sortLogic = d_2.b(d_2.c(FieldDirectionAdapter, false)).b(reader, customScalarAdapters)
                3 -> _includeLogic = d_2.g.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! on source throws NullPointerException if no "source" key was read.
        return ContentSource(
            source = _source!!,
            field = _field,
            sortLogic = _sortLogic,
            includeLogic = _includeLogic
        )
    }

    /**
     * The key names match RESPONSE_NAMES in the same order, and each one uses the same adapter as
     * its read branch.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: ContentSource) {
        writer.O0("source")
        d_2.a.a(writer, customScalarAdapters, value.source)
        writer.O0("field")
        d_2.g.a(writer, customScalarAdapters, value.field)
        writer.O0("sort_logic")
        d_2.b(d_2.c(FieldDirectionAdapter, false)).a(writer, customScalarAdapters , value.sortLogic)
        writer.O0("include_logic")
        d_2.g.a(writer, customScalarAdapters, value.includeLogic)
    }
}
