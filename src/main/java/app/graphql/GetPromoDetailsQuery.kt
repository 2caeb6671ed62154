package app.graphql

import app.graphql.adapter.GetSingleCardAdapter2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Fetches a single card of type PROMO; the type is fixed in the query text, so id is the only
 * variable.
 */
data class GetPromoDetailsQuery(val id: String) : Query<GetPromoDetailsQuery.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = GetSingleCardAdapter2.obj(false)

    override fun id(): String =
        "fec4ce39a96f19db6337dbb66d41a8ca123f3a00b3dabf2a449ad26e3380c837"

    /**
     * Field names and nesting here mirror the data classes below, so a field added to or dropped
     * from one belongs in the other too.
     */
    override fun document(): String =
        "query GetPromoDetails(\$id: String!) { getSingleCard(id: \$id, type: PROMO) { promo { group_id rank campaign_id template_id campaign_name campaign_category campaign_subcategory default_content feeds display_logic help_text campaign_start campaign_end products { id name promo_text product_group_id product_url price final_price category_names promotion_flag stock_quantity skuid brand breadcrumbs image_url sku color size product_group widget_id promo_flags { name text } } static_content { card_content { image_url image_alt_text share_url event_name title_copy body_copy btn_group { id title event_name data type style } } } ct_content { __typename ... on UserActivityExtended { id name title description num_points image category_name type_id type_name activity_channel_id activity_channel_name freq_cap freq_period_id freq_period_name freq_num_required_attempts redirect_url points_on_click date_start date_end min_tier_id show_as_locked_by_tier public_title public_description extra_data action_tags activity_tags { tag_name tag_id } segment { name subscription_id eligibility_type } } } } } }"

    /**
     * Matches the operation name declared in c().
     */
    override fun name(): String = "GetPromoDetails"

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The variable name is written before its value; it has to match the $id variable declared
        // in c().
        writer.name(_V_ID)
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    data class Data(
        val getSingleCard: GetSingleCard,
    ) : Query.Data

    /**
     * promo is nullable, so callers need to handle a card that comes back without one.
     */
    data class GetSingleCard(
        val promo: Promo?,
    )

    data class Promo(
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
        val help_text: String,
        val campaign_start: Any?,
        val campaign_end: Any?,
        val products: List<Product>?,
        val static_content: Static_content?,
        val ct_content: List<Ct_content>?,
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
     * Only the UserActivityExtended inline fragment is selected, so for any other type only
     * __typename is requested.
     */
    data class Ct_content(
        val __typename: String,
        val onUserActivityExtended: OnUserActivityExtended?,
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

    companion object {
        // Must stay equal to the $id variable name in the query text, or the value is sent under
        // the wrong name.
        private const val _V_ID = "id"
    }
}
