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

class GetHomeFeedDataQuery(val limit: Optional.Present<Int?>) : Query<GetHomeFeedDataQuery.Data> {
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> = HomeFeedQueryAdapter.obj(false)

  override fun id(): String = "036d6ef1b493664b9fb3e426a519d87f2905eb4de7e5e0ea1b43c6de10f5f614"

  /**
   * The selection set has to stay in step with the Data classes below and with
   * HomeFeedQueryAdapter. A field added here without a matching property, or the other way round,
   * leaves the query and its parsed result out of line.
   */
  override fun document(): String = "query GetHomeFeedData(\$limit: Int, \$offset: Int!) { getHomeFeedData(limit: \$limit, offset: \$offset) { group_id rank campaign_id template_id campaign_name campaign_category campaign_subcategory default_content feeds display_logic content_source { source field sort_logic { field direction } include_logic } help_text campaign_start campaign_end products { id name promo_text product_group_id product_url price final_price category_names promotion_flag stock_quantity skuid brand breadcrumbs image_url sku color size product_group widget_id promo_flags { name text } } static_content { card_content { image_url image_alt_text share_url event_name title_copy body_copy btn_group { id title event_name data type style } } } ct_content { __typename ... on UserActivityExtended { id name title description num_points image category_name type_id type_name activity_channel_id activity_channel_name freq_cap freq_period_id freq_period_name freq_num_required_attempts redirect_url points_on_click date_start date_end min_tier_id show_as_locked_by_tier public_title public_description extra_data action_tags activity_tags { tag_name tag_id } segment { name subscription_id eligibility_type } } ... on UserRewardDetails { id featured featured_order_num title description num_points image category_id freq_cap freq_period_id freq_period_name date_start date_end min_tier_id extra_data current_quantity date_end_redeemable is_enabled group_id no_end_date total_quantity max_select_quantity max_per_user is_shipping_required is_phone_number_required is_min_age_required min_age is_digital_download sweepstake_winners reference_id color size total_coupons remaining_coupons reward_terms additional_images { additional_images } partner_info { id name } segment { name subscription_id eligibility_type } } } type } }"

  // The offset variable is always sent as 0.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Each name must match a variable declared in the query text, $limit and $offset, and be
    // written just before its value.
    writer.name("limit")
    NullableIntAdapter.present().toJson(writer, customScalarAdapters, limit)
    // The query declares $offset as Int!, so it must be written on every request, even though
    // limit may be absent or null.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, 0)
  }

  /**
   * Only limit is compared because offset is never a field and is always written as 0. Two queries
   * with the same limit are therefore equal.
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
   * This stays consistent with equals by hashing only limit. The leading term is always 0, so a
   * limit hash of 5 gives 0 + 5 * 31 = 155.
   */
  override fun hashCode(): Int = 0.hashCode() + limit.hashCode() * 31

  override fun name(): String = "GetHomeFeedData"

  /**
   * This prints offset=0 to match the value d writes, since no field holds it.
   */
  override fun toString(): String = "GetHomeFeedDataQuery(limit=$limit, offset=0)"

  /**
   * getHomeFeedData is non-null, so an empty feed has to come through as an empty list rather than
   * null.
   */
  data class Data(
    val getHomeFeedData: ArrayList<GetHomeFeedDatum>,
  ) : Query.Data

  data class GetHomeFeedDatum(
    val group_id: Int,
    val rank: Int,
    val campaign_id: Int,
    val template_id: String,
    val campaign_name: String,
    val campaign_category: String,
    val campaign_subcategory: String?,
    val default_content: Boolean,
    val feeds: ArrayList<Any?>,
    val display_logic: String?,
    val content_source: Content_source,
    val help_text: String,
    val campaign_start: Any?,
    val campaign_end: Any?,
    val products: List<Product>?,
    val static_content: Static_content?,
    val ct_content: List<Ct_content>?,
    val type: PlacementType,
  )

  data class Content_source(
    val source: String,
    val field: String?,
    val sort_logic: Sort_logic?,
    val include_logic: String?,
  )

  data class Sort_logic(
    val field: String?,
    val direction: String?,
  )

  data class Product(
    val id: Int,
    val name: String,
    val promo_text: ArrayList<Any?>,
    val product_group_id: Int,
    val product_url: String,
    val price: String,
    val final_price: String,
    val category_names: ArrayList<Any?>,
    val promotion_flag: ArrayList<Any?>,
    val stock_quantity: Int,
    val skuid: Int,
    val brand: String?,
    val breadcrumbs: String,
    val image_url: String,
    val sku: String,
    val color: String?,
    val size: String?,
    val product_group: String,
    val widget_id: String,
    val promo_flags: ArrayList<Promo_flag>,
  )

  data class Promo_flag(
    val name: String,
    val text: String,
  )

  data class Static_content(
    val card_content: Card_content,
  )

  data class Card_content(
    val image_url: String,
    val image_alt_text: String,
    val share_url: String,
    val event_name: String?,
    val title_copy: String?,
    val body_copy: String?,
    val btn_group: ArrayList<Btn_group>,
  )

  data class Btn_group(
    val id: String,
    val title: String,
    val event_name: String,
    val data: String,
    val type: String,
    val style: String,
  )

  /**
   * __typename is selected so the inline fragments can be told apart. Each on-property corresponds
   * to one "... on" fragment in the query text.
   */
  data class Ct_content(
    val __typename: String,
    val onUserActivityExtended: OnUserActivityExtended?,
    val onUserRewardDetails: OnUserRewardDetails?,
  )

  data class OnUserActivityExtended(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val num_points: Int,
    val image: String,
    val category_name: String?,
    val type_id: String?,
    val type_name: String?,
    val activity_channel_id: String?,
    val activity_channel_name: String?,
    val freq_cap: String?,
    val freq_period_id: String?,
    val freq_period_name: String?,
    val freq_num_required_attempts: String?,
    val redirect_url: String?,
    val points_on_click: Boolean?,
    val date_start: Long?,
    val date_end: Long?,
    val min_tier_id: Int?,
    val show_as_locked_by_tier: Boolean?,
    val public_title: String,
    val public_description: String,
    val extra_data: Any?,
    val action_tags: String?,
    val activity_tags: List<Activity_tag>?,
    val segment: Segment?,
  )

  data class Activity_tag(
    val tag_name: String,
    val tag_id: String,
  )

  data class Segment(
    val name: String,
    val subscription_id: Int,
    val eligibility_type: String,
  )

  data class OnUserRewardDetails(
    val id: String,
    val featured: Boolean,
    val featured_order_num: Int?,
    val title: String,
    val description: String,
    val num_points: Int,
    val image: String,
    val category_id: String?,
    val freq_cap: String?,
    val freq_period_id: String?,
    val freq_period_name: String?,
    val date_start: Long?,
    val date_end: Long?,
    val min_tier_id: Int?,
    val extra_data: Any?,
    val current_quantity: Int?,
    val date_end_redeemable: Long?,
    val is_enabled: Boolean,
    val group_id: Int?,
    val no_end_date: Int?,
    val total_quantity: Int?,
    val max_select_quantity: Int?,
    val max_per_user: Int?,
    val is_shipping_required: Boolean?,
    val is_phone_number_required: Boolean?,
    val is_min_age_required: Int?,
    val min_age: Int?,
    val is_digital_download: Boolean,
    val sweepstake_winners: Int?,
    val reference_id: String?,
    val color: String?,
    val size: String?,
    val total_coupons: Int?,
    val remaining_coupons: Int?,
    val reward_terms: String?,
    val additional_images: List<Additional_image>?,
    val partner_info: Partner_info?,
    val segment: Segment1?,
  )

  data class Additional_image(
    val additional_images: String,
  )

  data class Partner_info(
    val id: Int,
    val name: String,
  )

  /**
   * This has the same fields as Segment but is a separate type used by the reward fragment.
   * Instances of the two types never compare equal, even with identical values.
   */
  data class Segment1(
    val name: String,
    val subscription_id: Int,
    val eligibility_type: String,
  )
}
