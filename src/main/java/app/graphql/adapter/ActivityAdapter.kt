package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes GetActivityDetailsQuery.Activity2 as one flat object of 28 keys. b and a must
 * agree on every key name and on the adapter chain used for each key.
 */
object ActivityAdapter : b_2<GetActivityDetailsQuery.Activity2> {
    /**
     * Each entry's position here is its branch number in b, so "name" is 0 and "id" is 27.
     * Inserting or reordering entries without renumbering the branches stores values in the wrong
     * variables.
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
     * Keys may arrive in any order. Every var starts null, so a key that appears twice keeps its
     * last value.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): GetActivityDetailsQuery.Activity2 {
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

        // Any result outside 0..27 ends the loop, and the object is built from whatever was read
        // up to that point.
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> title = d_2.a.b(reader, customScalarAdapters)
                2 -> description = d_2.a.b(reader, customScalarAdapters)
                3 -> numPoints = d_2.b.b(reader, customScalarAdapters)
                4 -> image = d_2.a.b(reader, customScalarAdapters)
                5 -> categoryId = d_2.a.b(reader, customScalarAdapters)
                6 -> categoryName = d_2.g.b(reader, customScalarAdapters)
                7 -> typeId = d_2.g.b(reader, customScalarAdapters)
                8 -> typeName = d_2.g.b(reader, customScalarAdapters)
                9 -> activityChannelId = d_2.g.b(reader, customScalarAdapters)
                10 -> activityChannelName = d_2.g.b(reader, customScalarAdapters)
                11 -> freqCap = d_2.g.b(reader, customScalarAdapters)
                12 -> freqPeriodId = d_2.g.b(reader, customScalarAdapters)
                13 -> freqPeriodName = d_2.g.b(reader, customScalarAdapters)
                14 -> freqNumRequiredAttempts = d_2.g.b(reader, customScalarAdapters)
                15 -> redirectUrl = d_2.g.b(reader, customScalarAdapters)
                16 -> pointsOnClick = d_2.j.b(reader, customScalarAdapters)
                17 -> actionTags = d_2.g.b(reader, customScalarAdapters)
                // dateStart and dateEnd use the same wrapped chain in a, so change both sides
                // together.
                18 -> dateStart = d_2.b(d_2.d).b(reader, customScalarAdapters)
                19 -> dateEnd = d_2.b(d_2.d).b(reader, customScalarAdapters)
                20 -> minTierId = d_2.i.b(reader, customScalarAdapters)
                21 -> showAsLockedByTier = d_2.j.b(reader, customScalarAdapters)
                22 -> publicTitle = d_2.a.b(reader, customScalarAdapters)
                23 -> publicDescription = d_2.a.b(reader, customScalarAdapters)
                24 -> extraData = d_2.k.b(reader, customScalarAdapters)
                // The tag entries and the segment are read through TagAdapter and
                // SubscriptionAdapter, so those adapters' own required keys apply inside them.
                25 -> activityTags =
                    d_2.b(d_2.a(d_2.c(TagAdapter, false)))
                        .b(reader, customScalarAdapters)

                26 -> segment =
                    d_2.b(d_2.c(SubscriptionAdapter, false))
                        .b(reader, customScalarAdapters)

                27 -> id = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fields forced with `!!` are name, title, description, numPoints, image, categoryId,
        // publicTitle, publicDescription and id. If any of them never appeared, construction
        // throws NullPointerException, and an empty object fails at name. All other fields may
        // stay null.
        return GetActivityDetailsQuery.Activity2(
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
     * Key strings and adapter chains mirror b field by field. A change on one side needs the same
     * change on the other, or b stops picking up that key.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetActivityDetailsQuery.Activity2
    ) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("title")
        d_2.a.a(writer, customScalarAdapters, value.title)
        writer.O0("description")
        d_2.a.a(writer, customScalarAdapters, value.description)
        writer.O0("num_points")
        d_2.b.a(writer, customScalarAdapters, value.numPoints)
        writer.O0("image")
        d_2.a.a(writer, customScalarAdapters, value.image)
        writer.O0("category_id")
        d_2.a.a(writer, customScalarAdapters, value.categoryId)
        writer.O0("category_name")
        d_2.g.a(writer, customScalarAdapters, value.categoryName)
        writer.O0("type_id")
        d_2.g.a(writer, customScalarAdapters, value.typeId)
        writer.O0("type_name")
        d_2.g.a(writer, customScalarAdapters, value.typeName)
        writer.O0("activity_channel_id")
        d_2.g.a(writer, customScalarAdapters, value.activityChannelId)
        writer.O0("activity_channel_name")
        d_2.g.a(writer, customScalarAdapters, value.activityChannelName)
        writer.O0("freq_cap")
        d_2.g.a(writer, customScalarAdapters, value.freqCap)
        writer.O0("freq_period_id")
        d_2.g.a(writer, customScalarAdapters, value.freqPeriodId)
        writer.O0("freq_period_name")
        d_2.g.a(writer, customScalarAdapters, value.freqPeriodName)
        writer.O0("freq_num_required_attempts")
        d_2.g.a(writer, customScalarAdapters, value.freqNumRequiredAttempts)
        writer.O0("redirect_url")
        d_2.g.a(writer, customScalarAdapters, value.redirectUrl)
        writer.O0("points_on_click")
        d_2.j.a(writer, customScalarAdapters, value.pointsOnClick)
        writer.O0("action_tags")
        d_2.g.a(writer, customScalarAdapters, value.actionTags)
        writer.O0("date_start")
        d_2.b(d_2.d).a(writer, customScalarAdapters, value.dateStart)
        writer.O0("date_end")
        d_2.b(d_2.d).a(writer, customScalarAdapters, value.dateEnd)
        writer.O0("min_tier_id")
        d_2.i.a(writer, customScalarAdapters, value.minTierId)
        writer.O0("show_as_locked_by_tier")
        d_2.j.a(writer, customScalarAdapters, value.showAsLockedByTier)
        writer.O0("public_title")
        d_2.a.a(writer, customScalarAdapters, value.publicTitle)
        writer.O0("public_description")
        d_2.a.a(writer, customScalarAdapters, value.publicDescription)

        writer.O0("extra_data")
        d_2.k.a(writer, customScalarAdapters, value.extraData)

        writer.O0("activity_tags")
        d_2
            .b(d_2.a(d_2.c(TagAdapter, false)))
            .a(writer, customScalarAdapters, value.activityTags)

        writer.O0("segment")
        d_2
            .b(d_2.c(SubscriptionAdapter, false))
            .a(writer, customScalarAdapters, value.segment)

        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
    }
}
