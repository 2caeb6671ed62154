package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object EligibilityAdapter : b_2<GetPromoDetailsQuery.Segment> {
  public val RESPONSE_NAMES: List<String> = listOf("name", "subscription_id", "eligibility_type")

  /**
   * The three branch indexes follow RESPONSE_NAMES order. A repeated key keeps the last value.
   */
  public override fun b(reader: f_2, customScalarAdapters: p_2):
      GetPromoDetailsQuery.Segment {
    var _name: String? = null
    var _subscriptionId: Int? = null
    var _eligibilityType: String? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _name = d_2.a.b(reader, customScalarAdapters)
        1 -> _subscriptionId = d_2.b.b(reader, customScalarAdapters)
        2 -> _eligibilityType = d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // All three fields are required. If any of name, subscription_id or eligibility_type is
    // missing, this throws NullPointerException before a Segment exists.
    return GetPromoDetailsQuery.Segment(
      name = _name!!,
      subscriptionId = _subscriptionId!!,
      eligibilityType = _eligibilityType!!
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: GetPromoDetailsQuery.Segment
  ) {
    writer.O0("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
    // subscription_id is written with the same adapter used to read it.
    writer.O0("subscription_id")
    d_2.b.a(writer, customScalarAdapters, value.subscriptionId)
    writer.O0("eligibility_type")
    d_2.a.a(writer, customScalarAdapters, value.eligibilityType)
  }
}
