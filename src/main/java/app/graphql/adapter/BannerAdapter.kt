package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Button entry of a home feed card. JSON keys differ from property names: "id" fills btnId,
 * "event_name" fills btnEventName.
 */
object BannerAdapter : b_2<GetHomeFeedDataQuery.BtnGroup> {

  val RESPONSE_NAMES = listOf("id", "title", "event_name", "data", "type", "style")

  override fun b(reader: f_2, customScalarAdapters: p_2): GetHomeFeedDataQuery.BtnGroup {
    var btnId: String? = null
    var btnTitle: String? = null
    var btnEventName: String? = null
    var btnData: String? = null
    var btnType: String? = null
    var btnStyle: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> btnId = d_2.a.b(reader, customScalarAdapters)
        1 -> btnTitle = d_2.a.b(reader, customScalarAdapters)
        2 -> btnEventName = d_2.a.b(reader, customScalarAdapters)
        3 -> btnData = d_2.a.b(reader, customScalarAdapters)
        4 -> btnType = d_2.a.b(reader, customScalarAdapters)
        5 -> btnStyle = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // All six fields are required. Any missing key throws NullPointerException here, and the
    // exception also ends the enclosing card's read.
    return GetHomeFeedDataQuery.BtnGroup(
        btnId = btnId!!,
        btnTitle = btnTitle!!,
        btnEventName = btnEventName!!,
        btnData = btnData!!,
        btnType = btnType!!,
        btnStyle = btnStyle!!,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: GetHomeFeedDataQuery.BtnGroup) {
    writer.O0("id")
    d_2.a.a(writer, customScalarAdapters, value.btnId)
    writer.O0("title")
    d_2.a.a(writer, customScalarAdapters, value.btnTitle)
    writer.O0("event_name")
    d_2.a.a(writer, customScalarAdapters, value.btnEventName)
    writer.O0("data")
    d_2.a.a(writer, customScalarAdapters, value.btnData)
    writer.O0("type")
    d_2.a.a(writer, customScalarAdapters, value.btnType)
    writer.O0("style")
    d_2.a.a(writer, customScalarAdapters, value.btnStyle)
  }
}
