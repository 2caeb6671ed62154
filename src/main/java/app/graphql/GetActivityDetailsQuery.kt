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

/**
 * As a data class, two queries with the same id compare equal.
 */
data class GetActivityDetailsQuery(public val id: String) : Query<GetActivityDetailsQuery.Data> {
    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> {
        return GetSingleCardAdapter.obj(false)
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name written must match the $id variable declared in the document.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    // Operation document
    override fun document(): String {
        // type is fixed to ACTIVITY here; only id varies. The selection order matches Activity's
        // property order. Adding a field means changing the document, Activity and the adapter
        // together.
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
     * getSingleCard is non-null but activity may still be null, so callers check both levels.
     */
    public data class GetSingleCard(public val activity: Activity?)

    /**
     * Only name, title, description, num_points, image, category_id, public_title,
     * public_description and id are non-null. Every other field may be null.
     */
    public data class Activity(
        public val name: String,
        public val title: String,
        public val description: String,
        public val num_points: Int,
        public val image: String,
        public val category_id: String,
        public val category_name: String?,
        public val type_id: String?,
        public val type_name: String?,
        public val activity_channel_id: String?,
        public val activity_channel_name: String?,
        public val freq_cap: String?,
        public val freq_period_id: String?,
        public val freq_period_name: String?,
        public val freq_num_required_attempts: String?,
        public val redirect_url: String?,
        public val points_on_click: Boolean?,
        public val action_tags: String?,
        public val date_start: Long?,
        public val date_end: Long?,
        public val min_tier_id: Int?,
        public val show_as_locked_by_tier: Boolean?,
        public val public_title: String,
        public val public_description: String,
        public val extra_data: Any?,
        public val activity_tags: List<Activity_tag>?,
        public val segment: Segment?,
        public val id: String,
    )

    public data class Activity_tag(public val tag_id: String, public val tag_name: String)

    /**
     * When segment is present, all three of its fields are non-null.
     */
    public data class Segment(
        public val name: String,
        public val subscription_id: Int,
        public val eligibility_type: String,
    )
}
