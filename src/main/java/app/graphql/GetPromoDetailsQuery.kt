/*
 * Defines a GraphQL query that fetches one card of type PROMO by id, together with its promo
 * campaign, products, static card content and activity entries. The query object supplies the
 * operation text, its id and its name. It writes the single id variable into the request JSON and
 * hands response parsing to GetSingleCardAdapter2, wrapped as an object adapter. The nested data
 * classes follow the shape of the selection set from the root field down to tags and segments.
 */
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
 * Being a data class, two queries with the same id compare equal and hash alike.
 */
data class GetPromoDetailsQuery(val id: String) : Query<GetPromoDetailsQuery.Data> {
    /**
     * Builds a root field named "data" on type "Query" with no arguments or sub-selections set.
     */
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * The false argument picks the unbuffered form of the object adapter built from
     * GetSingleCardAdapter2.
     */
    override fun adapter(): ObjectAdapter<Data> = GetSingleCardAdapter2.obj(false)

    /**
     * This operation id is expected to correspond to the document text below, so it must be
     * updated whenever that text is edited, or the two will disagree.
     */
    override fun id(): String =
        "fec4ce39a96f19db6337dbb66d41a8ca123f3a00b3dabf2a449ad26e3380c837"

    /**
     * The dollar signs are escaped so Kotlin does not treat $id as a string template. The card
     * type is fixed to PROMO in the text, leaving id as the only variable. ct_content selects
     * __typename alongside an inline fragment on UserActivityExtended.
     */
    override fun document(): String =
        "query GetPromoDetails(\$id: String!) { getSingleCard(id: \$id, type: PROMO) { promo { group_id rank campaign_id template_id campaign_name campaign_category campaign_subcategory default_content feeds display_logic help_text campaign_start campaign_end products { id name promo_text product_group_id product_url price final_price category_names promotion_flag stock_quantity skuid brand breadcrumbs image_url sku color size product_group widget_id promo_flags { name text } } static_content { card_content { image_url image_alt_text share_url event_name title_copy body_copy btn_group { id title event_name data type style } } } ct_content { __typename ... on UserActivityExtended { id name title description num_points image category_name type_id type_name activity_channel_id activity_channel_name freq_cap freq_period_id freq_period_name freq_num_required_attempts redirect_url points_on_click date_start date_end min_tier_id show_as_locked_by_tier public_title public_description extra_data action_tags activity_tags { tag_name tag_id } segment { name subscription_id eligibility_type } } } } } }"

    override fun name(): String = "GetPromoDetails"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The key written here must match the $id variable declared in the document, or the server
        // will not bind the value.
        writer.name(_V_ID)
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    data class Data(
        val getSingleCard: GetSingleCard,
    ) : Query.Data

    /**
     * promo is nullable, so callers must handle a card returned without a promo block.
     */
    data class GetSingleCard(
        val promo: Promo?,
    )

    /**
     * campaignStart, campaignEnd and extraData are typed Any?, so callers must check their runtime
     * type before using them.
     */
    data class Promo(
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
        val helpText: String,
        val campaignStart: Any?,
        val campaignEnd: Any?,
        val products: List<Product>?,
        val staticContent: StaticContent?,
        val ctContent: List<CtContent>?,
    )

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

    data class BtnGroup(
        val id: String,
        val title: String,
        val eventName: String,
        val data: String,
        val type: String,
        val style: String,
    )

    /**
     * __typename carries the concrete type of each entry, and onUserActivityExtended holds the
     * fields selected by the UserActivityExtended fragment.
     */
    data class CtContent(
        val __typename: String,
        val onUserActivityExtended: OnUserActivityExtended?,
    )

    /**
     * Only publicTitle, publicDescription and the first six fields are non-null here, and all the
     * remaining fields are nullable.
     */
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

    companion object {
        /**
         * This name is shared by serializeVariables and must stay equal to the variable name used
         * in the document.
         */
        private const val _V_ID = "id"
    }
}
