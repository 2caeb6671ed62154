package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Adapter for the Sort object, whose only field is "choices".
 */
object ChoicesAdapter : b_2<GetSearchResultsQuery.Sort> {
    val responseNames: List<String> = listOf(
        "choices"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.Sort
    ) {
        writer.O0("choices")
        d_2.b(d_2.a(d_2.c(NameLabelOrderAdapter, false))).a(writer, customScalarAdapters, value.choices)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.Sort {
        var choices: List<GetSearchResultsQuery.Choice2?>? = null
        while(true) {
        val _nameIndex = reader.D0(ChoicesAdapter.responseNames)
        when(_nameIndex) {
          // The read branch builds the same adapter chain as the writer; change both together, or
          // written data will not read back.
          0 ->           choices = d_2.b(d_2.a(d_2.c(NameLabelOrderAdapter, false))).b(reader, customScalarAdapters)
          else -> break
        }
        }
        // If "choices" never arrives, the loop still ends and Sort is built with null choices
        // rather than failing.
        return GetSearchResultsQuery.Sort(
    choices = choices
    )
      }
}
