/*
 * Reads and writes the home feed's static_content object. Its only field, card_content, is passed
 * to PromoCardAdapter inside an obj() wrapper. The field is required: fromJson forces it with !!,
 * so a response without card_content throws when StaticContent is built.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object CardContentAdapter : Adapter<GetHomeFeedDataQuery.StaticContent> {
  public val RESPONSE_NAMES: List<String> = listOf("card_content")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetHomeFeedDataQuery.StaticContent {
    var _cardContent: GetHomeFeedDataQuery.CardContent? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper here, so the value must be a JSON object. obj(false)
        // handles that object's braces around PromoCardAdapter.
        0 -> _cardContent = PromoCardAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetHomeFeedDataQuery.StaticContent(
      cardContent = _cardContent!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetHomeFeedDataQuery.StaticContent
  ) {
    writer.name("card_content")
    PromoCardAdapter.obj(false).toJson(writer, customScalarAdapters, value.cardContent)
  }
}
