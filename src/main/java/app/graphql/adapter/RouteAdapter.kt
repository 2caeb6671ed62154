/*
 * Data adapter for the route query. It reads the optional route object through ProductTypeAdapter
 * and writes it back under the same key. A null or absent route gives Data(route = null).
 */
package app.graphql.adapter

import app.graphql.RouteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object RouteAdapter : Adapter<RouteQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("route")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RouteQuery.Data {
    var _route: RouteQuery.Route? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the route object before ProductTypeAdapter reads it. nullable()
        // outside it lets a JSON null bypass that adapter.
        0 -> _route = ProductTypeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return RouteQuery.Data(
      route = _route
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RouteQuery.Data
  ) {
    writer.name("route")
    ProductTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.route)
  }
}
