package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object CardContentAdapter : b_2<GetHomeFeedDataQuery.StaticContent> {
  public val RESPONSE_NAMES: List<String> = listOf("card_content")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      GetHomeFeedDataQuery.StaticContent {
    var _cardContent: GetHomeFeedDataQuery.CardContent? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        // A repeated card_content replaces the earlier one; only the last value is kept.
        0 -> _cardContent = d_2.c(PromoCardAdapter, false).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // card_content is required. Without it this throws NullPointerException, so a StaticContent
    // never holds a null card.
    return GetHomeFeedDataQuery.StaticContent(
      cardContent = _cardContent!!
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: GetHomeFeedDataQuery.StaticContent
  ) {
    writer.O0("card_content")
    d_2.c(PromoCardAdapter, false).a(writer, customScalarAdapters, value.cardContent)
  }
}
