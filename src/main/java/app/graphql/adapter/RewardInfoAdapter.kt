package app.graphql.adapter

import app.graphql.RewardDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes the reward object of RewardDetailsQuery. For every field, the reader (b) and
 * the writer (a) use the same adapter with the same wrapping, so a change to one side has to be
 * made on the other too.
 */
object RewardInfoAdapter : b_2<RewardDetailsQuery.Reward> {

    // Response keys; the reader returns the index of the key it matched
    val REWARD_FIELDS = listOf(
        "id",
        "title",
        "description",
        "current_quantity",
        "num_points",
        "date_start",
        "date_end",
        "date_end_redeemable",
        "is_enabled",
        "category_id",
        "group_id",
        "no_end_date",
        "total_quantity",
        "max_select_quantity",
        "max_per_user",
        "is_shipping_required",
        "is_phone_number_required",
        "min_age",
        "is_digital_download",
        "sweepstake_winners",
        "extra_data",
        "featured_order_num",
        "reference_id",
        "color",
        "size",
        "total_coupons",
        "remaining_coupons",
        "freq_cap",
        "freq_period_id",
        "freq_period_name",
        "image",
        "reward_terms",
        "min_tier_id",
        "segment",
        "partner_info",
        "additional_images",
        "is_min_age_required"
    )

    /**
     * Parses one reward object. Seven fields are required: id, title, description, num_points,
     * is_enabled, is_digital_download and image. The other thirty stay null when their key is
     * absent.
     */
    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): RewardDetailsQuery.Reward {
        // Every local starts as null so an absent key leaves it unset. Required fields are checked
        // only at construction, after the whole object has been read.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var currentQuantity: Int? = null
        var numPoints: Int? = null
        var dateStart: Long? = null
        var dateEnd: Long? = null
        var dateEndRedeemable: Long? = null
        var isEnabled: Boolean? = null
        var categoryId: String? = null
        var groupId: Int? = null
        var noEndDate: Int? = null
        var totalQuantity: Int? = null
        var maxSelectQuantity: Int? = null
        var maxPerUser: Int? = null
        var isShippingRequired: Boolean? = null
        var isPhoneNumberRequired: Boolean? = null
        var minAge: Int? = null
        var isDigitalDownload: Boolean? = null
        var sweepstakeWinners: Int? = null
        var extraData: Any? = null
        var featuredOrderNum: Int? = null
        var referenceId: String? = null
        var color: String? = null
        var size: String? = null
        var totalCoupons: Int? = null
        var remainingCoupons: Int? = null
        var freqCap: String? = null
        var freqPeriodId: String? = null
        var freqPeriodName: String? = null
        var image: String? = null
        var rewardTerms: String? = null
        var minTierId: Int? = null
        var segment: RewardDetailsQuery.Segment? = null
        var partnerInfo: RewardDetailsQuery.PartnerInfo? = null
        var additionalImages: List<RewardDetailsQuery.AdditionalImage>? = null
        var isMinAgeRequired: Int? = null

        // Loops until the reader yields an index with no branch below. Each branch number is the
        // position of its key in REWARD_FIELDS; for example, "image" is at index 30 and lands in
        // branch 30. Inserting a key mid-list shifts every later index, so every later branch
        // would need renumbering.
        while (true) {
            when (reader.D0(REWARD_FIELDS)) {
                // If a key appears twice, the second value overwrites the first, because each
                // branch just reassigns its local.
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> title = d_2.a.b(reader, customScalarAdapters)
                2 -> description = d_2.a.b(reader, customScalarAdapters)
                3 -> currentQuantity = d_2.i.b(reader, customScalarAdapters)
                4 -> numPoints = d_2.b.b(reader, customScalarAdapters)
                // The three date fields share one wrapped adapter; the writer uses the same
                // wrapping for each of them.
                5 -> dateStart =
                    d_2.b(d_2.d).b(reader, customScalarAdapters)
                6 -> dateEnd = d_2.b(d_2.d).b(reader, customScalarAdapters)
                7 -> dateEndRedeemable =
                    d_2.b(d_2.d).b(reader, customScalarAdapters)

                8 -> isEnabled = d_2.e.b(reader, customScalarAdapters)
                9 -> categoryId = d_2.g.b(reader, customScalarAdapters)
                10 -> groupId = d_2.i.b(reader, customScalarAdapters)
                11 -> noEndDate = d_2.i.b(reader, customScalarAdapters)
                12 -> totalQuantity = d_2.i.b(reader, customScalarAdapters)
                13 -> maxSelectQuantity = d_2.i.b(reader, customScalarAdapters)
                14 -> maxPerUser = d_2.i.b(reader, customScalarAdapters)
                15 -> isShippingRequired = d_2.j.b(reader, customScalarAdapters)
                16 -> isPhoneNumberRequired = d_2.j.b(reader, customScalarAdapters)
                17 -> minAge = d_2.i.b(reader, customScalarAdapters)
                18 -> isDigitalDownload = d_2.e.b(reader, customScalarAdapters)
                19 -> sweepstakeWinners = d_2.i.b(reader, customScalarAdapters)
                // extra_data is kept as Any? with no further typing. Whatever the adapter returns
                // is passed through unchanged into the reward.
                20 -> extraData = d_2.k.b(reader, customScalarAdapters)
                21 -> featuredOrderNum = d_2.i.b(reader, customScalarAdapters)
                22 -> referenceId = d_2.g.b(reader, customScalarAdapters)
                23 -> color = d_2.g.b(reader, customScalarAdapters)
                24 -> size = d_2.g.b(reader, customScalarAdapters)
                25 -> totalCoupons = d_2.i.b(reader, customScalarAdapters)
                26 -> remainingCoupons = d_2.i.b(reader, customScalarAdapters)
                27 -> freqCap = d_2.g.b(reader, customScalarAdapters)
                28 -> freqPeriodId = d_2.g.b(reader, customScalarAdapters)
                29 -> freqPeriodName = d_2.g.b(reader, customScalarAdapters)
                30 -> image = d_2.a.b(reader, customScalarAdapters)
                31 -> rewardTerms = d_2.g.b(reader, customScalarAdapters)
                32 -> minTierId = d_2.i.b(reader, customScalarAdapters)
                // Nested objects are read by their own adapters. The false argument is repeated
                // identically on the write side and must stay matched.
                33 -> segment = d_2.b(d_2.c(EligibilityAdapter2, false))
                    .b(reader, customScalarAdapters)

                34 -> partnerInfo = d_2.b(d_2.c(NameIdAdapter, false))
                    .b(reader, customScalarAdapters)

                // additional_images nests three wrappers around AdditionalImagesAdapter. The
                // writer repeats the same nesting, and the two must change together.
                35 -> additionalImages = d_2.b(
                    d_2.a(
                        d_2.c(
                            AdditionalImagesAdapter,
                            false
                        )
                    )
                ).b(reader, customScalarAdapters)

                36 -> isMinAgeRequired = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional and follow REWARD_FIELDS order. The !! on the seven required
        // fields throws NullPointerException if the response omitted any of them, so a partial
        // reward is never built.
        return RewardDetailsQuery.Reward(
            id!!,
            title!!,
            description!!,
            currentQuantity,
            numPoints!!,
            dateStart,
            dateEnd,
            dateEndRedeemable,
            isEnabled!!,
            categoryId,
            groupId,
            noEndDate,
            totalQuantity,
            maxSelectQuantity,
            maxPerUser,
            isShippingRequired,
            isPhoneNumberRequired,
            minAge,
            isDigitalDownload!!,
            sweepstakeWinners,
            extraData,
            featuredOrderNum,
            referenceId,
            color,
            size,
            totalCoupons,
            remainingCoupons,
            freqCap,
            freqPeriodId,
            freqPeriodName,
            image!!,
            rewardTerms,
            minTierId,
            segment,
            partnerInfo,
            additionalImages,
            isMinAgeRequired
        )
    }

    /**
     * Writes every key name unconditionally, in REWARD_FIELDS order. Each value goes through the
     * adapter its reader branch uses.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: RewardDetailsQuery.Reward
    ) {
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("title")
        d_2.a.a(writer, customScalarAdapters, value.title)
        writer.O0("description")
        d_2.a.a(writer, customScalarAdapters, value.description)
        writer.O0("current_quantity")
        d_2.i.a(writer, customScalarAdapters, value.currentQuantity)
        writer.O0("num_points")
        d_2.b.a(writer, customScalarAdapters, value.numPoints)
        writer.O0("date_start")
        d_2.b(d_2.d).a(writer, customScalarAdapters, value.dateStart)
        writer.O0("date_end")
        d_2.b(d_2.d).a(writer, customScalarAdapters, value.dateEnd)
        writer.O0("date_end_redeemable")
        d_2.b(d_2.d).a(writer, customScalarAdapters, value.dateEndRedeemable)
        writer.O0("is_enabled")
        d_2.e.a(writer, customScalarAdapters, value.isEnabled)
        writer.O0("category_id")
        d_2.g.a(writer, customScalarAdapters, value.categoryId)
        writer.O0("group_id")
        d_2.i.a(writer, customScalarAdapters, value.groupId)
        writer.O0("no_end_date")
        d_2.i.a(writer, customScalarAdapters, value.noEndDate)
        writer.O0("total_quantity")
        d_2.i.a(writer, customScalarAdapters, value.totalQuantity)
        writer.O0("max_select_quantity")
        d_2.i.a(writer, customScalarAdapters, value.maxSelectQuantity)
        writer.O0("max_per_user")
        d_2.i.a(writer, customScalarAdapters, value.maxPerUser)
        writer.O0("is_shipping_required")
        d_2.j.a(writer, customScalarAdapters, value.isShippingRequired)
        writer.O0("is_phone_number_required")
        d_2.j.a(writer, customScalarAdapters, value.isPhoneNumberRequired)
        writer.O0("min_age")
        d_2.i.a(writer, customScalarAdapters, value.minAge)
        writer.O0("is_digital_download")
        d_2.e.a(writer, customScalarAdapters, value.isDigitalDownload)
        writer.O0("sweepstake_winners")
        d_2.i.a(writer, customScalarAdapters, value.sweepstakeWinners)
        writer.O0("extra_data")
        d_2.k.a(writer, customScalarAdapters, value.extraData)
        writer.O0("featured_order_num")
        d_2.i.a(writer, customScalarAdapters, value.featuredOrderNum)
        writer.O0("reference_id")
        d_2.g.a(writer, customScalarAdapters, value.referenceId)
        writer.O0("color")
        d_2.g.a(writer, customScalarAdapters, value.color)
        writer.O0("size")
        d_2.g.a(writer, customScalarAdapters, value.size)
        writer.O0("total_coupons")
        d_2.i.a(writer, customScalarAdapters, value.totalCoupons)
        writer.O0("remaining_coupons")
        d_2.i.a(writer, customScalarAdapters, value.remainingCoupons)
        writer.O0("freq_cap")
        d_2.g.a(writer, customScalarAdapters, value.freqCap)
        writer.O0("freq_period_id")
        d_2.g.a(writer, customScalarAdapters, value.freqPeriodId)
        writer.O0("freq_period_name")
        d_2.g.a(writer, customScalarAdapters, value.freqPeriodName)
        writer.O0("image")
        d_2.a.a(writer, customScalarAdapters, value.image)
        writer.O0("reward_terms")
        d_2.g.a(writer, customScalarAdapters, value.rewardTerms)
        writer.O0("min_tier_id")
        d_2.i.a(writer, customScalarAdapters, value.minTierId)
        writer.O0("segment")
        d_2.b(d_2.c(EligibilityAdapter2, false))
            .a(writer, customScalarAdapters, value.segment)

        writer.O0("partner_info")
        d_2.b(d_2.c(NameIdAdapter, false))
            .a(writer, customScalarAdapters, value.partnerInfo)

        writer.O0("additional_images")
        d_2.b(
            d_2.a(
                d_2.c(
                    AdditionalImagesAdapter,
                    false
                )
            )
        ).a(writer, customScalarAdapters, value.additionalImages)

        writer.O0("is_min_age_required")
        d_2.i.a(writer, customScalarAdapters, value.isMinAgeRequired)
    }
}
