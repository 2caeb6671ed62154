/*
 * Converts the OnUserActivityExtended type of GetPromoDetailsQuery, which has twenty-seven fields,
 * between JSON and Kotlin. fromJson fills one local per field while selectName walks the object's
 * names, and it leaves the loop when no listed name remains. It then builds the value, forcing the
 * eight required fields with !! and passing the other nineteen through as possibly null. toJson
 * writes all twenty-seven keys in fieldNames order. Activity tags and the segment are nested
 * objects handled by TagAdapter3 and EligibilityAdapter, each wrapped by obj(false).
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery.OnUserActivityExtended
import app.graphql.GetPromoDetailsQuery.Segment
import app.graphql.GetPromoDetailsQuery.ActivityTag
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

object RewardAdapter : Adapter<OnUserActivityExtended> {
    /**
     * Each name's position is its branch number in fromJson. For example, activity_tags is index
     * 25 and segment is index 26, so inserting a name before them without renumbering would send
     * their values to the wrong branches.
     */
    val fieldNames =
        listOf(
            "id",
            "name",
            "title",
            "description",
            "num_points",
            "image",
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
            "date_start",
            "date_end",
            "min_tier_id",
            "show_as_locked_by_tier",
            "public_title",
            "public_description",
            "extra_data",
            "action_tags",
            "activity_tags",
            "segment"
          )

    /**
     * Expects the reader positioned inside the object, with the opening brace already consumed by
     * the caller.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnUserActivityExtended {
        var id: String? = null
        var name: String? = null
        var title: String? = null
        var description: String? = null
        var numPoints: Int? = null
        var image: String? = null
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
        var dateStart: Long? = null
        var dateEnd: Long? = null
        var minTierId: Int? = null
        var showAsLockedByTier: Boolean? = null
        var publicTitle: String? = null
        var publicDescription: String? = null
        var extraData: Any? = null
        var actionTags: String? = null
        var activityTags: List<ActivityTag>? = null
        var segment: Segment? = null
        // Each iteration reads one name and its value. A repeated name overwrites the earlier
        // value, and an index with no branch exits through break.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> numPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                // From category_name onward, except public_title and public_description, the
                // adapters accept JSON null. A key that never arrives just leaves its local null,
                // and neither case is an error.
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
                // date_start and date_end are read as Long numbers, not strings, and a JSON null
                // stays null.
                17 -> dateStart = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                18 -> dateEnd = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                19 -> minTierId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                20 -> showAsLockedByTier = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // public_title and public_description are required strings even though they sit
                // among optional fields, so a JSON null here throws.
                21 -> publicTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                22 -> publicDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // extra_data takes any JSON value, whether object, array or scalar, and holds it
                // untyped as Any.
                23 -> extraData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                24 -> actionTags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrapping order decides what may be null. With .list().nullable(), the whole
                // array may be null, but each element must be a non-null object read by
                // TagAdapter3.
                25 -> activityTags = TagAdapter3.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                // segment is a single optional nested object. A JSON null gives a null Segment,
                // and otherwise EligibilityAdapter reads it between its own braces.
                26 -> segment = EligibilityAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id, name, title, description, numPoints, image, publicTitle and publicDescription
        // carry !!, so a missing one throws NullPointerException. The arguments are named, so
        // their order here, with pointsOnClick last, need not match fieldNames.
        return OnUserActivityExtended(
                id = id!!,
                name = name!!,
                title = title!!,
                description = description!!,
                numPoints = numPoints!!,
                image = image!!,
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
                dateStart = dateStart,
                dateEnd = dateEnd,
                minTierId = minTierId,
                showAsLockedByTier = showAsLockedByTier,
                publicTitle = publicTitle!!,
                publicDescription = publicDescription!!,
                extraData = extraData,
                actionTags = actionTags,
                activityTags = activityTags,
                segment = segment,
                pointsOnClick = pointsOnClick)
    }

    /**
     * The caller must already have begun the object. Every key is written, with null values as
     * JSON null, so the output always holds all twenty-seven names.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnUserActivityExtended
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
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
        writer.name("extra_data")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extraData)
        writer.name("action_tags")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionTags)
        writer.name("activity_tags")
        // Mirrors the read-side wrapping, so a null list is written as null and a present one as
        // an array of tag objects.
        TagAdapter3.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.activityTags)
        writer.name("segment")
        EligibilityAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.segment)
    }
}
