package app.graphql.adapter

import app.graphql.RouteQuery
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * This adapter has static read and write instead of overriding b and a, so callers invoke it
 * directly.
 */
public object SkuAdapter {
  public val RESPONSE_NAMES: List<String> = listOf("sku", "__typename")

  @JvmStatic
  public fun read(reader: f_2, customScalarAdapters: p_2):
      RouteQuery.OnProductInterface {
    var _sku: String? = null
    var __typename: String? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _sku = d_2.g.b(reader, customScalarAdapters)
        1 -> __typename = d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // __typename is required and throws NullPointerException if absent. sku may be null.
    return RouteQuery.OnProductInterface(
      sku = _sku,
      __typename = __typename!!
    )
  }

  @JvmStatic
  public fun write(
    writer: g_2,
    customScalarAdapters: p_2,
    value: RouteQuery.OnProductInterface
  ) {
    writer.O0("sku")
    d_2.g.a(writer, customScalarAdapters, value.sku)
    writer.O0("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
  }
}
