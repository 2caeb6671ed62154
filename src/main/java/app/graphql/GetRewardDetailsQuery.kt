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

/**
 * As a data class, two queries for the same id are equal and hash alike.
 */
data class GetRewardDetailsQuery(val id: String) : Query<GetRewardDetailsQuery.Data> {
    // Operation id
    override fun id(): String =
        "b3e01309fb6966efeebbec8c5a2b8935bb9dc5405935cbea5b6557cb84a6d6ff"

    // Query document
    override fun document(): String = "query GetRewardDetails(\$id: String!) { getSingleCard(id: \$id, type: REWARD) { reward { id title description current_quantity num_points date_start date_end date_end_redeemable is_enabled category_id group_id no_end_date total_quantity max_select_quantity max_per_user is_shipping_required is_phone_number_required min_age is_digital_download sweepstake_winners extra_data featured_order_num reference_id color size total_coupons remaining_coupons freq_cap freq_period_id freq_period_name image reward_terms min_tier_id segment { name eligibility_type subscription_id } partner_info { name id } additional_images { additional_images } is_min_age_required } } }"

    override fun name(): String = "GetRewardDetails"

    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = GetSingleCardQueryAdapter.obj(false)

    // Writes the query variables
    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The name written here must match the $id variable declared in the query document.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, this.id)
    }

    data class Data(
        val getSingleCard: GetSingleCard
    ) : Query.Data

    /**
     * reward is nullable, so callers must handle a card that carries no reward.
     */
    data class GetSingleCard(
        val reward: Reward?
    )

    /**
     * Property names follow the selection set in c() field for field and in the same order; a
     * field added to the query needs a property here too.
     */
    data class Reward(
        val id: String,
        val title: String,
        val description: String,
        val current_quantity: Int?,
        val num_points: Int,
        val date_start: Long?,
        val date_end: Long?,
        val date_end_redeemable: Long?,
        val is_enabled: Boolean,
        val category_id: String?,
        val group_id: Int?,
        val no_end_date: Int?,
        val total_quantity: Int?,
        val max_select_quantity: Int?,
        val max_per_user: Int?,
        val is_shipping_required: Boolean?,
        val is_phone_number_required: Boolean?,
        val min_age: Int?,
        val is_digital_download: Boolean,
        val sweepstake_winners: Int?,
        val extra_data: Any?,
        val featured_order_num: Int?,
        val reference_id: String?,
        val color: String?,
        val size: String?,
        val total_coupons: Int?,
        val remaining_coupons: Int?,
        val freq_cap: String?,
        val freq_period_id: String?,
        val freq_period_name: String?,
        val image: String,
        val reward_terms: String?,
        val min_tier_id: Int?,
        val segment: Segment?,
        val partner_info: Partner_info?,
        val additional_images: List<Additional_image>?,
        val is_min_age_required: Int?
    )

    data class Segment(
        val name: String,
        val eligibility_type: String,
        val subscription_id: Int
    )

    data class Partner_info(
        val name: String,
        val id: Int
    )

    /**
     * Each list item wraps one string, mirroring the nested additional_images selection.
     */
    data class Additional_image(
        val additional_images: String
    )
}
