package app.graphql.adapter

import app.graphql.GetWishListQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Both fields are optional. A missing key gives null, never an exception.
 */
object OptionValueAdapter : b_2<GetWishListQuery.Value> {

  val RESPONSE_NAMES = listOf("label", "value_index")

  override fun b(reader: f_2, customScalarAdapters: p_2): GetWishListQuery.Value {
    var label: String? = null
    var valueIndex: Int? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> label = d_2.g.b(reader, customScalarAdapters)
        1 -> valueIndex = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetWishListQuery.Value(
        label = label,
        valueIndex = valueIndex,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: GetWishListQuery.Value) {
    writer.O0("label")
    d_2.g.a(writer, customScalarAdapters, value.label)
    writer.O0("value_index")
    d_2.i.a(writer, customScalarAdapters, value.valueIndex)
  }
}
