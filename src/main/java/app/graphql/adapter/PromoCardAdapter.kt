/*
 * Converts one promo card of the home feed between JSON and GetHomeFeedDataQuery.CardContent. The
 * image URL, alt text and share URL are required strings, while the three copy fields are
 * optional. btn_group is a required list whose elements are each read and written by
 * BannerAdapter. fromJson collects the keys by index and checks the required ones only when it
 * builds the result.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PromoCardAdapter : Adapter<GetHomeFeedDataQuery.CardContent> {

  /**
   * Index 6, btn_group, is the only nested value, and indexes 0 to 5 are all strings.
   */
  val RESPONSE_NAMES = listOf("image_url", "image_alt_text", "share_url", "event_name", "title_copy", "body_copy", "btn_group")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.CardContent {
    var imageUrl: String? = null
    var imageAltText: String? = null
    var shareUrl: String? = null
    var eventName: String? = null
    var titleCopy: String? = null
    var bodyCopy: String? = null
    // This plural local feeds the singular btnGroup property of CardContent.
    var btnGroups: List<GetHomeFeedDataQuery.BtnGroup>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> imageAltText = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> shareUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> eventName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> titleCopy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> bodyCopy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Because list() is used without nullable(), the array itself and every element must be
        // present objects. Each element is opened and closed by obj and filled by BannerAdapter,
        // so one incomplete button fails the whole card.
        6 -> btnGroups = BannerAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The three required strings and the button list throw at !! if they are absent, while
    // event_name, title_copy and body_copy pass through as null.
    return GetHomeFeedDataQuery.CardContent(
        imageUrl = imageUrl!!,
        imageAltText = imageAltText!!,
        shareUrl = shareUrl!!,
        eventName = eventName,
        titleCopy = titleCopy,
        bodyCopy = bodyCopy,
        btnGroup = btnGroups!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeFeedDataQuery.CardContent) {
    writer.name("image_url")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    writer.name("image_alt_text")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageAltText)
    writer.name("share_url")
    StringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
    writer.name("event_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventName)
    writer.name("title_copy")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleCopy)
    writer.name("body_copy")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyCopy)
    writer.name("btn_group")
    // The array is written with one object per BtnGroup in list order, and an empty list is
    // written as an empty array.
    BannerAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.btnGroup)
  }
}
