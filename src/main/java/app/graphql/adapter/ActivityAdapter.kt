/*
 * Converts the activity object of GetActivityDetailsQuery between JSON and its Kotlin model, one
 * key at a time. It never opens or closes the surrounding JSON object itself: callers such as
 * ActivityWrapperAdapter wrap it in obj(false), and that wrapper supplies the braces. Reading
 * accepts keys in whatever order the JSON gives them. It parks each value in a local and builds
 * the model in one call once the loop ends. Tags and the segment are passed to TagAdapter and
 * SubscriptionAdapter through the same wrapper chains on both sides.
 */
package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes GetActivityDetailsQuery.Activity as one flat object of 28 keys. b and a must
 * agree on every key name and on the adapter chain used for each key.
 */
object ActivityAdapter : Adapter<GetActivityDetailsQuery.Activity> {
    /**
     * A key's position in this list is the index that selectName reports, and each when branch in
     * fromJson tests that index: "name" is 0, "num_points" is 3 and "id" is 27. Inserting or
     * reordering a key shifts every later index, so the branches must be renumbered to match.
     * toJson spells the names out again and must be updated by hand.
     */
    val FIELD_NAMES = listOf(
        "name",
        "title",
        "description",
        "num_points",
        "image",
        "category_id",
        "category_name",
        "type_id",
        "type_name",
        "activity_channel_id",
        "activity_channel_name",
        "freq_cap",
        "freq_period_id",
        "freq_period_name",
        "freq_num_required_attempts",
        "redirect_url",
        "points_on_click",
        "action_tags",
        "date_start",
        "date_end",
        "min_tier_id",
        "show_as_locked_by_tier",
        "public_title",
        "public_description",
        "extra_data",
        "activity_tags",
        "segment",
        "id"
    )

    /**
     * Collects the 28 values into nullable locals and checks the required ones only when the model
     * is built. Nine keys are required: name, title, description, num_points, image, category_id,
     * public_title, public_description and id. The other nineteen may be missing or null and stay
     * null in the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityDetailsQuery.Activity {
        var name: String? = null
        var title: String? = null
        var description: String? = null
        var numPoints: Int? = null
        var image: String? = null
        var categoryId: String? = null
        var categoryName: String? = null
        var typeId: String? = null
        var typeName: String? = null
        var activityChannelId: String? = null
        var activityChannelName: String? = null
        var freqCap: String? = null
        var freqPeriodId: String? = null
        var freqPeriodName: String? = null
        var freqNumRequiredAttempts: String? = null
        var redirectUrl: String? = null
        var pointsOnClick: Boolean? = null
        var actionTags: String? = null
        var dateStart: Long? = null
        var dateEnd: Long? = null
        var minTierId: Int? = null
        var showAsLockedByTier: Boolean? = null
        var publicTitle: String? = null
        var publicDescription: String? = null
        var extraData: Any? = null
        var activityTags: List<GetActivityDetailsQuery.ActivityTag>? = null
        var segment: GetActivityDetailsQuery.Segment? = null
        var id: String? = null

        // Each pass handles one key and its value. A repeated key is not rejected: its later
        // occurrence overwrites the local set by the earlier one. The loop stops at the first
        // selectName result that is not one of the indices 0 to 27.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter returns a non-null Int, so unlike the nullable keys further down, a
                // JSON null cannot be stored here.
                3 -> numPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> categoryId = StringAdapter.fromJson(reader, customScalarAdapters)
                // From this key through index 21 the values are optional. The Nullable adapters
                // turn a JSON null into Kotlin null, and a key that never appears also leaves its
                // local null.
                6 -> categoryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> typeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> activityChannelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> activityChannelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> freqCap = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> freqPeriodId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> freqPeriodName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> freqNumRequiredAttempts = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> pointsOnClick = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                17 -> actionTags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both dates are read as Long through LongAdapter wrapped by nullable(), which
                // yields null for a JSON null and otherwise delegates to LongAdapter. toJson uses
                // the same chain.
                18 -> dateStart = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                19 -> dateEnd = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                20 -> minTierId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> showAsLockedByTier = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                22 -> publicTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                23 -> publicDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // extra_data has no fixed shape: NullableAnyAdapter reads whatever JSON value is
                // present into a value typed Any?.
                24 -> extraData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The chain is applied from the inside out. obj(false) wraps each tag object,
                // list() reads the array, and the outer nullable() lets the whole array be null.
                // Elements are not wrapped in nullable(), so a null inside the array is not
                // accepted as an element.
                25 -> activityTags =
                    TagAdapter.obj(false).list().nullable()
                        .fromJson(reader, customScalarAdapters)

                // segment is a single nested object read by SubscriptionAdapter inside obj(false).
                // The outer nullable() lets a JSON null give a null segment.
                26 -> segment =
                    SubscriptionAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                27 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required values are unwrapped with !!. If any of the nine required keys never appeared,
        // its local is still null and construction throws NullPointerException, so a partial
        // object never becomes a model.
        return GetActivityDetailsQuery.Activity(
            name = name!!,
            title = title!!,
            description = description!!,
            numPoints = numPoints!!,
            image = image!!,
            categoryId = categoryId!!,
            categoryName = categoryName,
            typeId = typeId,
            typeName = typeName,
            activityChannelId = activityChannelId,
            activityChannelName = activityChannelName,
            freqCap = freqCap,
            freqPeriodId = freqPeriodId,
            freqPeriodName = freqPeriodName,
            freqNumRequiredAttempts = freqNumRequiredAttempts,
            redirectUrl = redirectUrl,
            pointsOnClick = pointsOnClick,
            actionTags = actionTags,
            dateStart = dateStart,
            dateEnd = dateEnd,
            minTierId = minTierId,
            showAsLockedByTier = showAsLockedByTier,
            publicTitle = publicTitle!!,
            publicDescription = publicDescription!!,
            extraData = extraData,
            activityTags = activityTags,
            segment = segment,
            id = id!!
        )
    }

    /**
     * Writes every key in the same order as FIELD_NAMES. Optional fields whose value is null are
     * written as JSON null rather than left out. Like fromJson, it writes only keys; the enclosing
     * braces come from the caller's obj() wrapper.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActivityDetailsQuery.Activity
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("num_points")
        IntAdapter.toJson(writer, customScalarAdapters, value.numPoints)
        writer.name("image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("category_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("category_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
        writer.name("type_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
        writer.name("type_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeName)
        writer.name("activity_channel_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityChannelId)
        writer.name("activity_channel_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityChannelName)
        writer.name("freq_cap")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqCap)
        writer.name("freq_period_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodId)
        writer.name("freq_period_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodName)
        writer.name("freq_num_required_attempts")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqNumRequiredAttempts)
        writer.name("redirect_url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
        writer.name("points_on_click")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pointsOnClick)
        writer.name("action_tags")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionTags)
        writer.name("date_start")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateStart)
        writer.name("date_end")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateEnd)
        writer.name("min_tier_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minTierId)
        writer.name("show_as_locked_by_tier")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAsLockedByTier)
        writer.name("public_title")
        StringAdapter.toJson(writer, customScalarAdapters, value.publicTitle)
        writer.name("public_description")
        StringAdapter.toJson(writer, customScalarAdapters, value.publicDescription)

        // NullableAnyAdapter writes whatever value extraData holds, or JSON null when it is null.
        writer.name("extra_data")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extraData)

        // This mirrors the read chain for index 25: an array of tag objects, or JSON null when
        // activityTags is null.
        writer.name("activity_tags")
        TagAdapter.obj(false).list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.activityTags)

        writer.name("segment")
        SubscriptionAdapter.obj(false)
            .nullable()
            .toJson(writer, customScalarAdapters, value.segment)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
