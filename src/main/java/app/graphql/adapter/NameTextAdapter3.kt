package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object NameTextAdapter3 : b_2<GetPromoDetailsQuery.Promo_flag> {
  public val RESPONSE_NAMES: List<String> = listOf("name", "text")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      GetPromoDetailsQuery.Promo_flag {
    var _name: String? = null
    var _text: String? = null

    // A key repeated in the response keeps the last value read.
    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _name = d_2.a.b(reader, customScalarAdapters)
        1 -> _text = d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Both name and text are required. If either is missing, this throws NullPointerException
    // instead of returning a partial flag.
    return GetPromoDetailsQuery.Promo_flag(
      name = _name!!,
      text = _text!!
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: GetPromoDetailsQuery.Promo_flag
  ) {
    writer.O0("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
    writer.O0("text")
    d_2.a.a(writer, customScalarAdapters, value.text)
  }
}
