package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object PromoCardAdapter : b_2<GetHomeFeedDataQuery.CardContent> {

  /**
   * image_url, image_alt_text, share_url and btn_group must be present. event_name, title_copy and
   * body_copy may be missing.
   */
  val RESPONSE_NAMES = listOf("image_url", "image_alt_text", "share_url", "event_name", "title_copy", "body_copy", "btn_group")

  override fun b(reader: f_2, customScalarAdapters: p_2): GetHomeFeedDataQuery.CardContent {
    var imageUrl: String? = null
    var imageAltText: String? = null
    var shareUrl: String? = null
    var eventName: String? = null
    var titleCopy: String? = null
    var bodyCopy: String? = null
    var btnGroups: List<GetHomeFeedDataQuery.BtnGroup>? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> imageUrl = d_2.a.b(reader, customScalarAdapters)
        1 -> imageAltText = d_2.a.b(reader, customScalarAdapters)
        2 -> shareUrl = d_2.a.b(reader, customScalarAdapters)
        3 -> eventName = d_2.g.b(reader, customScalarAdapters)
        4 -> titleCopy = d_2.g.b(reader, customScalarAdapters)
        5 -> bodyCopy = d_2.g.b(reader, customScalarAdapters)
        // The key is singular but holds a list of non-null BtnGroup entries. One button missing a
        // field fails the whole card.
        6 -> btnGroups = d_2.a(d_2.c(BannerAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws NullPointerException if its key was absent.
    return GetHomeFeedDataQuery.CardContent(
        imageUrl = imageUrl!!,
        imageAltText = imageAltText!!,
        shareUrl = shareUrl!!,
        eventName = eventName,
        titleCopy = titleCopy,
        bodyCopy = bodyCopy,
        btnGroups = btnGroups!!,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: GetHomeFeedDataQuery.CardContent) {
    writer.O0("image_url")
    d_2.a.a(writer, customScalarAdapters, value.imageUrl)
    writer.O0("image_alt_text")
    d_2.a.a(writer, customScalarAdapters, value.imageAltText)
    writer.O0("share_url")
    d_2.a.a(writer, customScalarAdapters, value.shareUrl)
    writer.O0("event_name")
    d_2.g.a(writer, customScalarAdapters, value.eventName)
    writer.O0("title_copy")
    d_2.g.a(writer, customScalarAdapters, value.titleCopy)
    writer.O0("body_copy")
    d_2.g.a(writer, customScalarAdapters, value.bodyCopy)
    writer.O0("btn_group")
    d_2.a(d_2.c(BannerAdapter, false)).a(writer, customScalarAdapters, value.btnGroups)
  }
}
