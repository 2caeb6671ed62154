/*
 * Maps one button entry between JSON and GetHomeFeedDataQuery.BtnGroup, and PromoCardAdapter calls
 * it once for each element of btn_group. The JSON keys id, title, event_name, data, type and style
 * become btnId through btnStyle. All six are plain strings and all are required. fromJson fills
 * locals by key index, and toJson writes them back in the same key order, so a read followed by a
 * write gives the same keys.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BannerAdapter : Adapter<GetHomeFeedDataQuery.BtnGroup> {

  /**
   * Index i in this list selects branch i of the when in fromJson. For example, "event_name" is
   * index 2 and fills btnEventName.
   */
  val RESPONSE_NAMES = listOf("id", "title", "event_name", "data", "type", "style")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.BtnGroup {
    var btnId: String? = null
    var btnTitle: String? = null
    var btnEventName: String? = null
    var btnData: String? = null
    var btnType: String? = null
    var btnStyle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> btnId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> btnTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> btnEventName = StringAdapter.fromJson(reader, customScalarAdapters)
        // data arrives as a plain string, and StringAdapter does not parse its contents any
        // further.
        3 -> btnData = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> btnType = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> btnStyle = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Any of the six keys that is missing leaves its local null, and the matching !! then throws
    // here, so one incomplete button fails to decode.
    return GetHomeFeedDataQuery.BtnGroup(
        btnId = btnId!!,
        btnTitle = btnTitle!!,
        btnEventName = btnEventName!!,
        btnData = btnData!!,
        btnType = btnType!!,
        btnStyle = btnStyle!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeFeedDataQuery.BtnGroup) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.btnId)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.btnTitle)
    writer.name("event_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.btnEventName)
    writer.name("data")
    StringAdapter.toJson(writer, customScalarAdapters, value.btnData)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.btnType)
    writer.name("style")
    StringAdapter.toJson(writer, customScalarAdapters, value.btnStyle)
  }
}
