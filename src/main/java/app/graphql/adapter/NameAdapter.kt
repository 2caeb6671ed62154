package app.graphql.adapter

import app.graphql.GetProductsQuery.Category
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps Category to its name alone. Because name is optional, an empty object gives Category(name =
 * null).
 */
object NameAdapter : b_2<Category> {

  val FIELD_NAMES: List<String> = listOf("name")

  override fun b(reader: f_2, customScalarAdapters: p_2): Category {
    var name: String? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> name = d_2.g.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return Category(
        name = name
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: Category) {
    writer.O0("name")
    d_2.g.a(writer, customScalarAdapters, value.name)
  }
}
