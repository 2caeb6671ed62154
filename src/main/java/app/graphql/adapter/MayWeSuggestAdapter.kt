package app.graphql.adapter

import app.graphql.GetMayWeSuggestQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object MayWeSuggestAdapter : b_2<GetMayWeSuggestQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getMayWeSuggest")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      GetMayWeSuggestQuery.Data {
    var _mayWeSuggest: List<Any?>? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _mayWeSuggest = d_2.a(d_2.c(ProductAdapter5, false)).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // The list itself is required. An absent getMayWeSuggest throws NullPointerException instead
    // of returning no suggestions.
    return GetMayWeSuggestQuery.Data(
      mayWeSuggest = _mayWeSuggest!!
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: GetMayWeSuggestQuery.Data
  ) {
    writer.O0("getMayWeSuggest")
    // Writes with the same adapter as b so the list reads back.
    d_2.a(d_2.c(ProductAdapter5, false)).a(writer, customScalarAdapters,
        value.mayWeSuggest)
  }
}
