package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery.OnUserActivityExtended
import app.graphql.GetPromoDetailsQuery.Segment
import app.graphql.GetPromoDetailsQuery.Tag
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes OnUserActivityExtended by field name. b builds the object from a reader, and a
 * writes it back out under the same names.
 */
object RewardAdapter : b_2<OnUserActivityExtended> {
    /**
     * Each name's position is its branch number in b: "id" is 0 and "segment" is 26. Inserting or
     * reordering a name without renumbering the when shifts every later field into the wrong
     * variable.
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

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): OnUserActivityExtended {
        // Every field starts as null so that a key missing from the input stays null. The
        // constructor call decides which fields may remain null.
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
        var activityTags: List<Tag>? = null
        var segment: Segment? = null
        // Keys may arrive in any order. A key that appears twice is read twice, and the later
        // value wins. Any result outside 0..26 ends the loop.
        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> name = d_2.a.b(reader, customScalarAdapters)
                2 -> title = d_2.a.b(reader, customScalarAdapters)
                3 -> description = d_2.a.b(reader, customScalarAdapters)
                4 -> numPoints = d_2.b.b(reader, customScalarAdapters)
                5 -> image = d_2.a.b(reader, customScalarAdapters)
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
                // date_start and date_end use this same wrapped adapter in a. Both sides must
                // change together, or written dates cannot be read back by b.
                17 -> dateStart = d_2.b(d_2.d).b(reader, customScalarAdapters)
                18 -> dateEnd = d_2.b(d_2.d).b(reader, customScalarAdapters)
                19 -> minTierId = d_2.i.b(reader, customScalarAdapters)
                20 -> showAsLockedByTier = d_2.j.b(reader, customScalarAdapters)
                21 -> publicTitle = d_2.a.b(reader, customScalarAdapters)
                22 -> publicDescription = d_2.a.b(reader, customScalarAdapters)
                23 -> extraData = d_2.k.b(reader, customScalarAdapters)
                24 -> actionTags = d_2.g.b(reader, customScalarAdapters)
                // This wrapping of TagAdapter2 must match the one used for activity_tags in a. If
                // they differ, b cannot read what a writes.
                25 -> activityTags = d_2.b(d_2.a(d_2.c(
                        TagAdapter2, false))
                ).b(reader, customScalarAdapters)
                // segment is wrapped the same way on both sides, except that it has no list layer.
                26 -> segment = d_2.b(d_2.c(
                        EligibilityAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id, name, title, description, numPoints, image, publicTitle and publicDescription
        // are required. If any of them was never read, its !! throws NullPointerException and no
        // object is built. All other fields may be null.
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
     * Every name in fieldNames is written in the same order, whatever its value. Each field uses
     * the same adapter as its branch in b so that b can read the output back.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: OnUserActivityExtended
    ) {
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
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
        writer.O0("action_tags")
        d_2.g.a(writer, customScalarAdapters, value.actionTags)
        writer.O0("activity_tags")
        d_2.b(d_2.a(d_2.c(TagAdapter2, false))).a(writer, customScalarAdapters, value.activityTags)
        writer.O0("segment")
        d_2.b(d_2.c(EligibilityAdapter, false)).a(writer, customScalarAdapters, value.segment)
    }
}
