/*
 * Maps one promo campaign JSON object to GetPromoDetailsQuery.Promo and back. fromJson fills
 * sixteen local slots by matching each key against RESPONSE_NAMES, then builds the Promo. It
 * forces the required fields with !!, so a missing required key fails when the Promo is built, not
 * while the JSON is read. Nested products, static content and ct_content entries go to
 * ProductAdapter4, CardContentAdapter2 and UserActivityAdapter, each wrapped by obj(), which
 * supplies the surrounding object braces. toJson writes all sixteen keys in list order, nulls
 * included.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CampaignAdapter : Adapter<GetPromoDetailsQuery.Promo> {
  /**
   * Each position here must stay aligned with the when branches 0..15 in fromJson. For example,
   * index 13 is products, which the branch reads through ProductAdapter4.
   */
  public val RESPONSE_NAMES: List<String> = listOf("group_id", "rank", "campaign_id", "template_id",
      "campaign_name", "campaign_category", "campaign_subcategory", "default_content", "feeds",
      "display_logic", "help_text", "campaign_start", "campaign_end", "products", "static_content",
      "ct_content")

  /**
   * The reader must already be inside the object. Keys may come in any order, and a key that
   * appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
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
    // _campaignStart and _campaignEnd hold whatever NullableAnyAdapter produces, so their runtime
    // type follows the JSON value rather than a fixed Kotlin type.
    var _campaignStart: Any? = null
    var _campaignEnd: Any? = null
    var _products: List<GetPromoDetailsQuery.Product>? = null
    var _staticContent: GetPromoDetailsQuery.StaticContent? = null
    var _ctContent: List<GetPromoDetailsQuery.CtContent>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _groupId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _campaignId = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _templateId = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _campaignName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _campaignCategory = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _campaignSubcategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _defaultContent = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // feeds is read without nullable(), so unlike products it must be an actual array of
        // strings.
        8 -> _feeds = StringAdapter.list().fromJson(reader, customScalarAdapters)
        9 -> _displayLogic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> _helpText = StringAdapter.fromJson(reader, customScalarAdapters)
        11 -> _campaignStart = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        12 -> _campaignEnd = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // products may be null as a whole, but when present each element is an object read by
        // ProductAdapter4.
        13 -> _products = ProductAdapter4.obj(false).list().nullable().fromJson(reader,
            customScalarAdapters)
        14 -> _staticContent = CardContentAdapter2.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        // obj(true) buffers each ct_content object before UserActivityAdapter reads it. The other
        // nested objects here are read directly from the stream.
        15 -> _ctContent = UserActivityAdapter.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Required properties use !!. If the response lacked rank, for example, reading finishes
    // normally but this call throws a NullPointerException. campaign_subcategory, display_logic,
    // the two date fields and the three nested fields may all be absent.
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
   * Must be called with the object already open. Required fields are written directly, and unset
   * nullable ones are written as JSON null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPromoDetailsQuery.Promo
  ) {
    writer.name("group_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.groupId)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("campaign_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.campaignId)
    writer.name("template_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.templateId)
    writer.name("campaign_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.campaignName)
    writer.name("campaign_category")
    StringAdapter.toJson(writer, customScalarAdapters, value.campaignCategory)
    writer.name("campaign_subcategory")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignSubcategory)
    writer.name("default_content")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultContent)
    writer.name("feeds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.feeds)
    writer.name("display_logic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayLogic)
    writer.name("help_text")
    StringAdapter.toJson(writer, customScalarAdapters, value.helpText)
    writer.name("campaign_start")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignStart)
    writer.name("campaign_end")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignEnd)
    writer.name("products")
    ProductAdapter4.obj(false).list().nullable().toJson(writer, customScalarAdapters,
        value.products)
    writer.name("static_content")
    CardContentAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.staticContent)
    writer.name("ct_content")
    // Uses the same obj(true) wrapping as fromJson, so the output has the shape that fromJson
    // accepts.
    UserActivityAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.ctContent)
  }
}
