/*
 * Describes the GetActivityDetails query, which fetches one activity card by id. The id is written
 * as the only variable, and the query text fixes the card type to ACTIVITY. GetSingleCardAdapter
 * then parses the reply into Data, then GetSingleCard, then Activity with its tags and segment. As
 * a data class, instances compare by id.
 */
package app.graphql

import app.graphql.adapter.GetSingleCardAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetActivityDetailsQuery(public val id: String) : Query<GetActivityDetailsQuery.Data> {
    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> {
        return GetSingleCardAdapter.obj(false)
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        // StringAdapter writes id as a JSON string, matching the String! type declared for
        // ${'$'}id.
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    // Operation document
    override fun document(): String {
        // type is the fixed literal ACTIVITY, not a variable, so this query only asks for the
        // activity branch. The selection uses snake_case names such as num_points, which Activity
        // holds in camelCase as numPoints.
        return "query GetActivityDetails(${'$'}id: String!) { getSingleCard(id: ${'$'}id, type: ACTIVITY) { activity { name title description num_points image category_id category_name type_id type_name activity_channel_id activity_channel_name freq_cap freq_period_id freq_period_name freq_num_required_attempts redirect_url points_on_click action_tags date_start date_end min_tier_id show_as_locked_by_tier public_title public_description extra_data activity_tags { tag_id tag_name } segment { name subscription_id eligibility_type } id } } }"
    }

    override fun name(): String {
        return "GetActivityDetails"
    }

    // Operation id
    override fun id(): String {
        return "ecfef65afb35c507146018b080d6ff0c2c697ba74e0d09e8bda9924c7355f8f4"
    }

    public data class Data(public val getSingleCard: GetSingleCard) : Query.Data

    /**
     * activity is nullable, so a card without an activity branch parses to GetSingleCard(null).
     */
    public data class GetSingleCard(public val activity: Activity?)

    /**
     * Fields follow the selection order in document(). Those without ? are non-null, so the reply
     * is expected to carry them. dateStart and dateEnd are Long?, and extraData is Any? with no
     * fixed shape.
     */
    public data class Activity(
        public val name: String,
        public val title: String,
        public val description: String,
        public val numPoints: Int,
        public val image: String,
        public val categoryId: String,
        public val categoryName: String?,
        public val typeId: String?,
        public val typeName: String?,
        public val activityChannelId: String?,
        public val activityChannelName: String?,
        public val freqCap: String?,
        public val freqPeriodId: String?,
        public val freqPeriodName: String?,
        public val freqNumRequiredAttempts: String?,
        public val redirectUrl: String?,
        public val pointsOnClick: Boolean?,
        public val actionTags: String?,
        public val dateStart: Long?,
        public val dateEnd: Long?,
        public val minTierId: Int?,
        public val showAsLockedByTier: Boolean?,
        public val publicTitle: String,
        public val publicDescription: String,
        public val extraData: Any?,
        public val activityTags: List<ActivityTag>?,
        public val segment: Segment?,
        public val id: String,
    )

    /**
     * Both tag fields are non-null, while the activityTags list itself may be null.
     */
    public data class ActivityTag(public val tagId: String, public val tagName: String)

    /**
     * All three Segment fields are non-null, though segment itself may be null in Activity.
     */
    public data class Segment(
        public val name: String,
        public val subscriptionId: Int,
        public val eligibilityType: String,
    )
}
