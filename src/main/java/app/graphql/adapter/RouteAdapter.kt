package app.graphql.adapter

import app.graphql.RouteQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object RouteAdapter : b_2<RouteQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("route")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      RouteQuery.Data {
    var _route: RouteQuery.Route? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        // The true flag here must match the one in a.
        0 -> _route = d_2.b(d_2.c(ProductTypeAdapter, true)).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // route may be absent or null; Data then holds a null route.
    return RouteQuery.Data(
      route = _route
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: RouteQuery.Data
  ) {
    writer.O0("route")
    d_2.b(d_2.c(ProductTypeAdapter, true)).a(writer, customScalarAdapters, value.route)
  }
}
