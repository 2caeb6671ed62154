package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object KeyphraseAdapter : b_2<GetSearchResultsQuery.Suggestion> {
    val responseNames: List<String> = listOf(
        "keyphrase"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.Suggestion
    ) {
        writer.O0("keyphrase")
        d_2.b(d_2.a(d_2.c(SuggestionTermAdapter, false))).a(writer, customScalarAdapters, value.keyphrase)
    }

    /**
     * The Suggestion holds only "keyphrase". An absent key leaves it null, and no assertion stops
     * the Suggestion from being built.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.Suggestion {
        var keyphrase: List<GetSearchResultsQuery.SuggestionTerm?>? = null
        while(true) {
        val _nameIndex = reader.D0(KeyphraseAdapter.responseNames)
        when(_nameIndex) {
          // This must use the same SuggestionTermAdapter chain as the writer, or keyphrase lists
          // will not round-trip.
          0 ->           keyphrase = d_2.b(d_2.a(d_2.c(SuggestionTermAdapter, false))).b(reader, customScalarAdapters)
          else -> break
        }
        }
        return GetSearchResultsQuery.Suggestion(
    keyphrase = keyphrase
    )
      }
}
