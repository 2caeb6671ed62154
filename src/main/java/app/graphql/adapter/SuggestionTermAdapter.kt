package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps GetSearchResultsQuery.Keyphrase, and all four of its fields are required.
 */
object SuggestionTermAdapter : b_2<GetSearchResultsQuery.Keyphrase> {
    /**
     * Index order here drives the branches in b; the in_content key fills inContent.
     */
    val FIELD_NAMES: List<String> = listOf("id", "in_content", "text", "freq")

    /**
     * If any of the four keys is missing, the matching !! throws NullPointerException. No defaults
     * are filled in.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.Keyphrase {
        var id: String? = null
        var inContent: String? = null
        var text: String? = null
        var freq: Int? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> inContent = d_2.a.b(reader, customScalarAdapters)
                2 -> text = d_2.a.b(reader, customScalarAdapters)
                3 -> freq = d_2.b.b(reader, customScalarAdapters)
                else -> return GetSearchResultsQuery.Keyphrase(id = id!!, inContent = inContent!!, text = text!!, freq = freq!!)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: GetSearchResultsQuery.Keyphrase) {
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("in_content")
        d_2.a.a(writer, customScalarAdapters, value.inContent)
        writer.O0("text")
        d_2.a.a(writer, customScalarAdapters, value.text)
        writer.O0("freq")
        d_2.b.a(writer, customScalarAdapters, value.freq)
    }
}
