/*
 * Converts one extended user-activity entry of the home-feed query between Apollo JSON and its
 * model. readActivity matches each key against RESPONSE_NAMES by index and sends it to a scalar
 * adapter or a nested one (TagAdapter2 for tags, SubscriptionAdapter3 for the segment).
 * writeActivity emits the same keys in the same order. Unlike the other adapters in this package,
 * the object does not implement Adapter. Neither function opens or closes the JSON object, so the
 * caller must already be inside it when reading and must wrap the writes itself.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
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

object ActivityAdapter2{
    /**
     * Position is the contract: selectName returns the index of the matched name, and the when
     * branches in readActivity are keyed by these 27 indices (0..26). Inserting or reordering a
     * name means renumbering every branch after it.
     */
    val RESPONSE_NAMES = listOf<String>(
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
     * Fields absent from the JSON stay null. The optional ones pass through as null, but the nine
     * read with !! throw NullPointerException while the model is built. For example, an object
     * with no "image" key leaves image null, and image!! throws. A repeated key simply overwrites
     * the earlier value.
     */
    fun readActivity(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.OnUserActivityExtended {
        // Each local starts as null so that a key which never appeared can be told apart from one
        // that was read.
        var activityId: String? = null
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
        var activityTags: List<GetHomeFeedDataQuery.ActivityTag>? = null
        var segment: GetHomeFeedDataQuery.Segment? = null

        // The loop has no other exit: any selectName result outside 0..26 hits the else branch and
        // ends the read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> activityId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // num_points is read with the non-null IntAdapter, so it is one of the required
                // fields checked below.
                4 -> numPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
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
                // The nullable wrapper lets a JSON null come back as a null Long. The same applies
                // to date_end.
                17 -> dateStart = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                18 -> dateEnd = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                19 -> minTierId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                20 -> showAsLockedByTier = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // public_title and public_description use the non-null StringAdapter and are
                // required. This differs from the neighbouring optional fields, which use
                // NullableStringAdapter.
                21 -> publicTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                22 -> publicDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter places no schema on extra_data: any JSON value, including
                // null, is kept untyped as Any?.
                23 -> extraData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                24 -> actionTags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Adapters compose from the inside out. obj() handles each tag object's braces,
                // list() reads the array, and nullable() lets the whole array be null. Individual
                // elements are not nullable.
                25 -> activityTags = TagAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // segment is a single optional nested object, read by SubscriptionAdapter3 inside
                // obj().
                26 -> segment = SubscriptionAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional, so their order must match the constructor's parameter order
        // exactly. Many neighbours share the type String?, so swapping two of them would still
        // compile.
        return GetHomeFeedDataQuery.OnUserActivityExtended(
            activityId!!,
            name!!,
            title!!,
            description!!,
            numPoints!!,
            image!!,
            categoryName,
            typeId,
            typeName,
            activityChannelId,
            activityChannelName,
            freqCap,
            freqPeriodId,
            freqPeriodName,
            freqNumRequiredAttempts,
            redirectUrl,
            pointsOnClick,
            dateStart,
            dateEnd,
            minTierId,
            showAsLockedByTier,
            publicTitle!!,
            publicDescription!!,
            extraData,
            actionTags,
            activityTags,
            segment
        )
    }


    /**
     * Writes all 27 keys in RESPONSE_NAMES order, including nulls as JSON null, so readActivity
     * can read the output back. The caller must begin and end the enclosing object.
     */
    fun writeActivity(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.OnUserActivityExtended
    ) {
        writer.name("id")
        // The required fields are written with non-null adapters, which match the non-null
        // properties on the model.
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
        // A null dateStart is written as JSON null rather than omitted. date_end below behaves the
        // same way.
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
        // The adapter chain must mirror the one used for reading, so that the tag array
        // round-trips with the same nesting.
        TagAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.activityTags)
        writer.name("segment")
        SubscriptionAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.segment)
    }

}
