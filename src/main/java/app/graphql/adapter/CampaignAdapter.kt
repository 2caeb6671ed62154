package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object CampaignAdapter : b_2<GetPromoDetailsQuery.Promo> {
  /**
   * Each name's position here is its branch index in b. Inserting a name shifts every later field
   * onto the wrong variable.
   */
  public val RESPONSE_NAMES: List<String> = listOf("group_id", "rank", "campaign_id", "template_id",
      "campaign_name", "campaign_category", "campaign_subcategory", "default_content", "feeds",
      "display_logic", "help_text", "campaign_start", "campaign_end", "products", "static_content",
      "ct_content")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      GetPromoDetailsQuery.Promo {
    var _groupId: Int? = null
    var _rank: Int? = null
    var _campaignId: Int? = null
    var _templateId: String? = null
    var _campaignName: String? = null
    var _campaignCategory: String? = null
    var _campaignSubcategory: String? = null
    var _defaultContent: Boolean? = null
    var _feeds: List<String>? = null
    var _displayLogic: String? = null
    var _helpText: String? = null
    // campaign_start and campaign_end are kept as untyped values. No date parsing happens in this
    // adapter.
    var _campaignStart: Any? = null
    var _campaignEnd: Any? = null
    var _products: List<Any?>? = null
    var _staticContent: GetPromoDetailsQuery.Static_content? = null
    var _ctContent: List<Any?>? = null

    // The loop ends on any index outside 0 to 15. A key seen twice keeps the last value read.
    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _groupId = d_2.b.b(reader, customScalarAdapters)
        1 -> _rank = d_2.b.b(reader, customScalarAdapters)
        2 -> _campaignId = d_2.b.b(reader, customScalarAdapters)
        3 -> _templateId = d_2.a.b(reader, customScalarAdapters)
        4 -> _campaignName = d_2.a.b(reader, customScalarAdapters)
        5 -> _campaignCategory = d_2.a.b(reader, customScalarAdapters)
        6 -> _campaignSubcategory = d_2.g.b(reader, customScalarAdapters)
        7 -> _defaultContent = d_2.e.b(reader, customScalarAdapters)
        8 -> _feeds = d_2.a(d_2.a).b(reader, customScalarAdapters)
        9 -> _displayLogic = d_2.g.b(reader, customScalarAdapters)
        10 -> _helpText = d_2.a.b(reader, customScalarAdapters)
        11 -> _campaignStart = d_2.k.b(reader, customScalarAdapters)
        12 -> _campaignEnd = d_2.k.b(reader, customScalarAdapters)
        13 -> _products = d_2.b(d_2.a(d_2.c(ProductAdapter4, false))).b(reader,
            customScalarAdapters)
        14 -> _staticContent = d_2.b(d_2.c(CardContentAdapter2, false)).b(reader,
            customScalarAdapters)
        // ct_content passes true where products and static_content pass false. Keep each flag
        // identical in b and a.
        15 -> _ctContent = d_2.b(d_2.a(d_2.c(UserActivityAdapter, true))).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Nine fields are required: group_id, rank, campaign_id, template_id, campaign_name,
    // campaign_category, default_content, feeds and help_text. If any is missing, this throws
    // NullPointerException. The other seven fields stay null.
    return GetPromoDetailsQuery.Promo(
      groupId = _groupId!!,
      rank = _rank!!,
      campaignId = _campaignId!!,
      templateId = _templateId!!,
      campaignName = _campaignName!!,
      campaignCategory = _campaignCategory!!,
      campaignSubcategory = _campaignSubcategory,
      defaultContent = _defaultContent!!,
      feeds = _feeds!!,
      displayLogic = _displayLogic,
      helpText = _helpText!!,
      campaignStart = _campaignStart,
      campaignEnd = _campaignEnd,
      products = _products,
      staticContent = _staticContent,
      ctContent = _ctContent
    )
  }

  /**
   * Writes all sixteen names in RESPONSE_NAMES order, null optional fields included. Each field
   * uses the same adapter as its read branch so the output reads back.
   */
  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: GetPromoDetailsQuery.Promo
  ) {
    writer.O0("group_id")
    d_2.b.a(writer, customScalarAdapters, value.groupId)
    writer.O0("rank")
    d_2.b.a(writer, customScalarAdapters, value.rank)
    writer.O0("campaign_id")
    d_2.b.a(writer, customScalarAdapters, value.campaignId)
    writer.O0("template_id")
    d_2.a.a(writer, customScalarAdapters, value.templateId)
    writer.O0("campaign_name")
    d_2.a.a(writer, customScalarAdapters, value.campaignName)
    writer.O0("campaign_category")
    d_2.a.a(writer, customScalarAdapters, value.campaignCategory)
    writer.O0("campaign_subcategory")
    d_2.g.a(writer, customScalarAdapters, value.campaignSubcategory)
    writer.O0("default_content")
    d_2.e.a(writer, customScalarAdapters, value.defaultContent)
    writer.O0("feeds")
    d_2.a(d_2.a).a(writer, customScalarAdapters, value.feeds)
    writer.O0("display_logic")
    d_2.g.a(writer, customScalarAdapters, value.displayLogic)
    writer.O0("help_text")
    d_2.a.a(writer, customScalarAdapters, value.helpText)
    writer.O0("campaign_start")
    d_2.k.a(writer, customScalarAdapters, value.campaignStart)
    writer.O0("campaign_end")
    d_2.k.a(writer, customScalarAdapters, value.campaignEnd)
    writer.O0("products")
    d_2.b(d_2.a(d_2.c(ProductAdapter4, false))).a(writer, customScalarAdapters,
        value.products)
    writer.O0("static_content")
    d_2.b(d_2.c(CardContentAdapter2, false)).a(writer, customScalarAdapters,
        value.staticContent)
    writer.O0("ct_content")
    d_2.b(d_2.a(d_2.c(UserActivityAdapter, true))).a(writer, customScalarAdapters,
        value.ctContent)
  }
}
