/*
 * Reads and writes the sku and __typename fields that make up a RouteQuery.OnProductInterface.
 * Unlike the other adapters here, it does not implement Adapter. read and write are plain static
 * functions, and the caller must invoke them with the reader or writer already positioned inside
 * the object.
 */
package app.graphql.adapter

import app.graphql.RouteQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SkuAdapter {
  public val RESPONSE_NAMES: List<String> = listOf("sku", "__typename")

  @JvmStatic
  public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RouteQuery.OnProductInterface {
    var _sku: String? = null
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required and checked with !! below, while sku may be null or missing.
        1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return RouteQuery.OnProductInterface(
      sku = _sku,
      __typename = __typename!!
    )
  }

  @JvmStatic
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RouteQuery.OnProductInterface
  ) {
    // Writes sku first and __typename second, the same order as RESPONSE_NAMES, and writes a null
    // sku as JSON null.
    writer.name("sku")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
