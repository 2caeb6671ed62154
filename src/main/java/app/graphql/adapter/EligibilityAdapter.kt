/*
 * Reads a promo segment record (name, subscription_id, eligibility_type) into
 * GetPromoDetailsQuery.Segment and writes it back in the same order. All three are required
 * non-null scalars. A missing key leaves its local null, and the !! in the constructor call then
 * throws.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EligibilityAdapter : Adapter<GetPromoDetailsQuery.Segment> {
  /**
   * The JSON key subscription_id becomes the subscriptionId property and eligibility_type becomes
   * eligibilityType. The when in fromJson relies on this index order.
   */
  public val RESPONSE_NAMES: List<String> = listOf("name", "subscription_id", "eligibility_type")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPromoDetailsQuery.Segment {
    var _name: String? = null
    var _subscriptionId: Int? = null
    var _eligibilityType: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _subscriptionId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _eligibilityType = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // For example, {"name":"a","subscription_id":3} reads without error but fails here, because
    // eligibilityType is still null.
    return GetPromoDetailsQuery.Segment(
      name = _name!!,
      subscriptionId = _subscriptionId!!,
      eligibilityType = _eligibilityType!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPromoDetailsQuery.Segment
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("subscription_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
    writer.name("eligibility_type")
    StringAdapter.toJson(writer, customScalarAdapters, value.eligibilityType)
  }
}
