/*
 * Describes one GraphQL query that fetches a single reward card by id, together with the Kotlin
 * types its response is read into. The client sends the document text with the variables written
 * by serializeVariables. The object adapter from adapter() then turns the JSON reply into Data,
 * whose getSingleCard holds a nullable Reward with nested Segment, PartnerInfo and AdditionalImage
 * values. The document always requests type REWARD, so only the id varies between instances, and
 * as a data class two queries with the same id are equal.
 */
package app.graphql

import app.graphql.adapter.GetSingleCardQueryAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetRewardDetailsQuery(val id: String) : Query<GetRewardDetailsQuery.Data> {
    // Operation id
    override fun id(): String =
        "b3e01309fb6966efeebbec8c5a2b8935bb9dc5405935cbea5b6557cb84a6d6ff"

    // Query document
    override fun document(): String = "query GetRewardDetails(\$id: String!) { getSingleCard(id: \$id, type: REWARD) { reward { id title description current_quantity num_points date_start date_end date_end_redeemable is_enabled category_id group_id no_end_date total_quantity max_select_quantity max_per_user is_shipping_required is_phone_number_required min_age is_digital_download sweepstake_winners extra_data featured_order_num reference_id color size total_coupons remaining_coupons freq_cap freq_period_id freq_period_name image reward_terms min_tier_id segment { name eligibility_type subscription_id } partner_info { name id } additional_images { additional_images } is_min_age_required } } }"

    override fun name(): String = "GetRewardDetails"

    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * obj(false) wraps the adapter as an object adapter that reads the response without first
     * buffering the whole object.
     */
    override fun adapter(): ObjectAdapter<Data> = GetSingleCardQueryAdapter.obj(false)

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The written name has to match the $id variable declared in the document, so an id of
        // "42" is sent as the pair "id": "42".
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, this.id)
    }

    /**
     * The types allow getSingleCard to be non-null while its reward may be null, so callers still
     * have to check reward before use.
     */
    data class Data(
        val getSingleCard: GetSingleCard
    ) : Query.Data

    data class GetSingleCard(
        val reward: Reward?
    )

    /**
     * Properties are camelCase forms of the snake_case fields selected in the document; for
     * example, num_points becomes numPoints. Nullability differs field by field: id, title,
     * description, numPoints, isEnabled, isDigitalDownload and image are required. noEndDate and
     * isMinAgeRequired are typed as Int? rather than Boolean.
     */
    data class Reward(
        val id: String,
        val title: String,
        val description: String,
        val currentQuantity: Int?,
        val numPoints: Int,
        val dateStart: Long?,
        val dateEnd: Long?,
        val dateEndRedeemable: Long?,
        val isEnabled: Boolean,
        val categoryId: String?,
        val groupId: Int?,
        val noEndDate: Int?,
        val totalQuantity: Int?,
        val maxSelectQuantity: Int?,
        val maxPerUser: Int?,
        val isShippingRequired: Boolean?,
        val isPhoneNumberRequired: Boolean?,
        val minAge: Int?,
        val isDigitalDownload: Boolean,
        val sweepstakeWinners: Int?,
        val extraData: Any?,
        val featuredOrderNum: Int?,
        val referenceId: String?,
        val color: String?,
        val size: String?,
        val totalCoupons: Int?,
        val remainingCoupons: Int?,
        val freqCap: String?,
        val freqPeriodId: String?,
        val freqPeriodName: String?,
        val image: String,
        val rewardTerms: String?,
        val minTierId: Int?,
        val segment: Segment?,
        val partnerInfo: PartnerInfo?,
        val additionalImages: List<AdditionalImage>?,
        val isMinAgeRequired: Int?
    )

    data class Segment(
        val name: String,
        val eligibilityType: String,
        val subscriptionId: Int
    )

    data class PartnerInfo(
        val name: String,
        val id: Int
    )

    data class AdditionalImage(
        val additionalImages: String
    )
}
