package app.graphql.adapter

import app.graphql.GetCustomerQuery.AttGender
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps AttGender to its single id key. Since id stays null when absent, an empty object still
 * decodes.
 */
object IdAdapter2 : b_2<AttGender> {

  val FIELD_NAMES: List<String> = listOf("id")

  override fun b(reader: f_2, customScalarAdapters: p_2): AttGender {
    var id: Int? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> id = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return AttGender(
        id = id
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: AttGender) {
    writer.O0("id")
    d_2.i.a(writer, customScalarAdapters, value.id)
  }
}
