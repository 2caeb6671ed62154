/*
 * Converts a promo flag, made of a required name and a required text string, between JSON and
 * GetPromoDetailsQuery.PromoFlag. Reading fills both locals in whatever order the keys arrive.
 * Building the flag forces both with !!, so a flag missing either key throws instead of producing
 * a partial object.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NameTextAdapter3 : Adapter<GetPromoDetailsQuery.PromoFlag> {
  public val RESPONSE_NAMES: List<String> = listOf("name", "text")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPromoDetailsQuery.PromoFlag {
    var _name: String? = null
    var _text: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // For example, {"text":"x"} leaves _name null, and this call throws a NullPointerException.
    return GetPromoDetailsQuery.PromoFlag(
      name = _name!!,
      text = _text!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPromoDetailsQuery.PromoFlag
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
