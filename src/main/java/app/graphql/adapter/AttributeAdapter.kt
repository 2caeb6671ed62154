package app.graphql.adapter

import app.graphql.GetWishListQuery.ConfigurableOption
import app.graphql.GetWishListQuery.ConfigurableOptionValue
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object AttributeAdapter : b_2<ConfigurableOption> {

  /**
   * The index here is the case number in read: 0 is attribute_code, 1 is attribute_id_v2, 2 is
   * values.
   */
  val FIELD_NAMES: List<String> = listOf("attribute_code", "attribute_id_v2", "values")

  override fun b(reader: f_2, customScalarAdapters: p_2): ConfigurableOption {
    var attributeCode: String? = null
    var attributeIdV2: Int? = null
    var values: List<ConfigurableOptionValue?>? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> attributeCode = d_2.g.b(reader, customScalarAdapters)
        1 -> attributeIdV2 = d_2.i.b(reader, customScalarAdapters)
        2 -> values = d_2.b(d_2.a(d_2.b(d_2.c(OptionValueAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields may be null, so nothing here throws on a missing key.
    return ConfigurableOption(
        attributeCode = attributeCode,
        attributeIdV2 = attributeIdV2,
        values = values
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: ConfigurableOption) {
    writer.O0("attribute_code")
    d_2.g.a(writer, customScalarAdapters, value.attributeCode)
    writer.O0("attribute_id_v2")
    d_2.i.a(writer, customScalarAdapters, value.attributeIdV2)
    writer.O0("values")
    // Uses the same OptionValueAdapter chain as case 2, so each entry is handled by the same
    // adapter in both directions.
    d_2.b(d_2.a(d_2.b(d_2.c(OptionValueAdapter, false)))).a(writer, customScalarAdapters, value.values)
  }
}
