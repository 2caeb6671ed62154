/*
 * Describes one GraphQL query for home feed placements: the query text, its variables, and Kotlin
 * classes that mirror each selection in that text. GetHomeFeedDataQuery carries only a limit, and
 * serializeVariables writes it together with a constant offset. The response is parsed through
 * HomeFeedQueryAdapter into a Data holding a list of GetHomeFeedDatum. Each datum nests its
 * content source, products, static card content and ct_content items, and each ct_content item
 * takes either the activity or the reward fragment shape. Equality, hashing and the printed form
 * all depend on limit alone, since offset never varies.
 */
package app.graphql

import app.checkout.models.PlacementType
import app.graphql.adapter.HomeFeedQueryAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * limit must be an Optional.Present, so the limit key is always written, as JSON null when the
 * wrapped value is null, rather than being left out.
 */
class GetHomeFeedDataQuery(val limit: Optional.Present<Int?>) : Query<GetHomeFeedDataQuery.Data> {
  /**
   * The root field is named data on the Query type and is built with no arguments or selections of
   * its own.
   */
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Parsing is handed to HomeFeedQueryAdapter, and obj(false) wraps it as an object adapter that
   * reads the JSON without buffering it first.
   */
  override fun adapter(): ObjectAdapter<Data> = HomeFeedQueryAdapter.obj(false)

  /**
   * A fixed identifier returned for this operation; it and document() are separate literals, so
   * editing the query text does not update it.
   */
  override fun id(): String = "036d6ef1b493664b9fb3e426a519d87f2905eb4de7e5e0ea1b43c6de10f5f614"

  /**
   * The query declares offset as a required Int! and limit as an optional Int; the selections here
   * must stay in step with the data classes below and with the adapter that fills them.
   */
  override fun document(): String = "query GetHomeFeedData(\$limit: Int, \$offset: Int!) { getHomeFeedData(limit: \$limit, offset: \$offset) { group_id rank campaign_id template_id campaign_name campaign_category campaign_subcategory default_content feeds display_logic content_source { source field sort_logic { field direction } include_logic } help_text campaign_start campaign_end products { id name promo_text product_group_id product_url price final_price category_names promotion_flag stock_quantity skuid brand breadcrumbs image_url sku color size product_group widget_id promo_flags { name text } } static_content { card_content { image_url image_alt_text share_url event_name title_copy body_copy btn_group { id title event_name data type style } } } ct_content { __typename ... on UserActivityExtended { id name title description num_points image category_name type_id type_name activity_channel_id activity_channel_name freq_cap freq_period_id freq_period_name freq_num_required_attempts redirect_url points_on_click date_start date_end min_tier_id show_as_locked_by_tier public_title public_description extra_data action_tags activity_tags { tag_name tag_id } segment { name subscription_id eligibility_type } } ... on UserRewardDetails { id featured featured_order_num title description num_points image category_id freq_cap freq_period_id freq_period_name date_start date_end min_tier_id extra_data current_quantity date_end_redeemable is_enabled group_id no_end_date total_quantity max_select_quantity max_per_user is_shipping_required is_phone_number_required is_min_age_required min_age is_digital_download sweepstake_winners reference_id color size total_coupons remaining_coupons reward_terms additional_images { additional_images } partner_info { id name } segment { name subscription_id eligibility_type } } } type } }"

  // The offset variable is always sent as 0.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The pairs are written as limit then offset; for Optional.Present(10) they are limit 10 and
    // offset 0, and for Optional.Present(null) they are limit null and offset 0.
    writer.name("limit")
    // present() unwraps the Present wrapper so that NullableIntAdapter writes the inner Int, or
    // null.
    NullableIntAdapter.present().toJson(writer, customScalarAdapters, limit)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, 0)
  }

  /**
   * Two queries are equal when their limit wrappers are equal; offset is not compared because it
   * is the same constant for every instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is GetHomeFeedDataQuery) {
      if (limit == other.limit) {
        return true
      }
    }
    return false
  }

  /**
   * 0.hashCode() is 0, so the result is 31 times the hash of limit, which keeps it consistent with
   * equals, since equals also looks only at limit.
   */
  override fun hashCode(): Int = 0.hashCode() + limit.hashCode() * 31

  override fun name(): String = "GetHomeFeedData"

  /**
   * offset=0 is printed literally, matching the constant written in serializeVariables.
   */
  override fun toString(): String = "GetHomeFeedDataQuery(limit=$limit, offset=0)"

  /**
   * The getHomeFeedData list is declared non-null, though it may still be empty.
   */
  data class Data(
    val getHomeFeedData: List<GetHomeFeedDatum>,
  ) : Query.Data

  /**
   * One placement. products, staticContent and ctContent are nullable, so a placement may carry
   * any of them or none. campaignStart and campaignEnd are typed Any?, so callers must check their
   * runtime type before using them.
   */
  data class GetHomeFeedDatum(
    val groupId: Int,
    val rank: Int,
    val campaignId: Int,
    val templateId: String,
    val campaignName: String,
    val campaignCategory: String,
    val campaignSubcategory: String?,
    val defaultContent: Boolean,
    val feeds: List<String>,
    val displayLogic: String?,
    val contentSource: ContentSource,
    val helpText: String,
    val campaignStart: Any?,
    val campaignEnd: Any?,
    val products: List<Product>?,
    val staticContent: StaticContent?,
    val ctContent: List<CtContent>?,
    val type: PlacementType,
  )

  /**
   * Of these four fields, only source is declared non-null.
   */
  data class ContentSource(
    val source: String,
    val field: String?,
    val sortLogic: SortLogic?,
    val includeLogic: String?,
  )

  data class SortLogic(
    val field: String?,
    val direction: String?,
  )

  /**
   * price and finalPrice are held as strings, so any arithmetic on them needs parsing first.
   */
  data class Product(
    val id: Int,
    val name: String,
    val promoText: List<String>,
    val productGroupId: Int,
    val productUrl: String,
    val price: String,
    val finalPrice: String,
    val categoryNames: List<String>,
    val promotionFlag: List<String>,
    val stockQuantity: Int,
    val skuid: Int,
    val brand: String?,
    val breadcrumbs: String,
    val imageUrl: String,
    val sku: String,
    val color: String?,
    val size: String?,
    val productGroup: String,
    val widgetId: String,
    val promoFlags: List<PromoFlag>,
  )

  data class PromoFlag(
    val name: String,
    val text: String,
  )

  data class StaticContent(
    val cardContent: CardContent,
  )

  data class CardContent(
    val imageUrl: String,
    val imageAltText: String,
    val shareUrl: String,
    val eventName: String?,
    val titleCopy: String?,
    val bodyCopy: String?,
    val btnGroup: List<BtnGroup>,
  )

  /**
   * The field names carry a btn prefix, while the document selects id, title, event_name, data,
   * type and style, in the same order as these fields.
   */
  data class BtnGroup(
    val btnId: String,
    val btnTitle: String,
    val btnEventName: String,
    val btnData: String,
    val btnType: String,
    val btnStyle: String,
  )

  /**
   * Holds __typename plus one nullable holder for each of the two inline fragments in ct_content,
   * so callers should check for null before reading either one.
   */
  data class CtContent(
    val __typename: String,
    val onUserActivityExtended: OnUserActivityExtended?,
    val onUserRewardDetails: OnUserRewardDetails?,
  )

  data class OnUserActivityExtended(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val numPoints: Int,
    val image: String,
    val categoryName: String?,
    val typeId: String?,
    val typeName: String?,
    val activityChannelId: String?,
    val activityChannelName: String?,
    val freqCap: String?,
    val freqPeriodId: String?,
    val freqPeriodName: String?,
    val freqNumRequiredAttempts: String?,
    val redirectUrl: String?,
    val pointsOnClick: Boolean?,
    val dateStart: Long?,
    val dateEnd: Long?,
    val minTierId: Int?,
    val showAsLockedByTier: Boolean?,
    val publicTitle: String,
    val publicDescription: String,
    val extraData: Any?,
    val actionTags: String?,
    val activityTags: List<ActivityTag>?,
    val segment: Segment?,
  )

  data class ActivityTag(
    val tagName: String,
    val tagId: String,
  )

  data class Segment(
    val name: String,
    val subscriptionId: Int,
    val eligibilityType: String,
  )

  /**
   * featured, isEnabled and isDigitalDownload are the only Booleans declared non-null, and
   * isMinAgeRequired and noEndDate are Ints rather than Booleans.
   */
  data class OnUserRewardDetails(
    val id: String,
    val featured: Boolean,
    val featuredOrderNum: Int?,
    val title: String,
    val description: String,
    val numPoints: Int,
    val image: String,
    val categoryId: String?,
    val freqCap: String?,
    val freqPeriodId: String?,
    val freqPeriodName: String?,
    val dateStart: Long?,
    val dateEnd: Long?,
    val minTierId: Int?,
    val extraData: Any?,
    val currentQuantity: Int?,
    val dateEndRedeemable: Long?,
    val isEnabled: Boolean,
    val groupId: Int?,
    val noEndDate: Int?,
    val totalQuantity: Int?,
    val maxSelectQuantity: Int?,
    val maxPerUser: Int?,
    val isShippingRequired: Boolean?,
    val isPhoneNumberRequired: Boolean?,
    val isMinAgeRequired: Int?,
    val minAge: Int?,
    val isDigitalDownload: Boolean,
    val sweepstakeWinners: Int?,
    val referenceId: String?,
    val color: String?,
    val size: String?,
    val totalCoupons: Int?,
    val remainingCoupons: Int?,
    val rewardTerms: String?,
    val additionalImages: List<AdditionalImage>?,
    val partnerInfo: PartnerInfo?,
    val segment: Segment1?,
  )

  /**
   * Holds one string for each selected additional_images entry, under the same name.
   */
  data class AdditionalImage(
    val additionalImages: String,
  )

  data class PartnerInfo(
    val id: Int,
    val name: String,
  )

  /**
   * Has the same three fields as Segment but is a separate type used by the reward fragment, so
   * the two are not interchangeable.
   */
  data class Segment1(
    val name: String,
    val subscriptionId: Int,
    val eligibilityType: String,
  )
}
