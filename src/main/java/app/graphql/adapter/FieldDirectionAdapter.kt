package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object FieldDirectionAdapter : b_2<GetHomeFeedDataQuery.SortLogic> {
  public val RESPONSE_NAMES: List<String> = listOf("field", "direction")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      GetHomeFeedDataQuery.SortLogic {
    var _field: String? = null
    var _direction: String? = null

    loop@ while (true) {
      // Index 0 is field and 1 is direction; reordering RESPONSE_NAMES without the branches swaps
      // the two values.
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _field = d_2.g.b(reader, customScalarAdapters)
        1 -> _direction = d_2.g.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Both fields may be absent or null; the SortLogic then carries nulls and nothing throws.
    return GetHomeFeedDataQuery.SortLogic(
      field = _field,
      direction = _direction
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: GetHomeFeedDataQuery.SortLogic
  ) {
    writer.O0("field")
    d_2.g.a(writer, customScalarAdapters,
        value.field)
    writer.O0("direction")
    d_2.g.a(writer, customScalarAdapters,
        value.direction)
  }
}
