package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import app.graphql.WriteHelper
import p3.Adapter
import p3.Adapters
import p3.CustomScalarAdapters
import s3.JsonReader
import s3.JsonWriter

/**
 * Adapter for the reward-details fragment of the home feed. Several JSON names differ from the
 * property names: "id" is rewardId and "num_points" is numPoints.
 */
object ProductAdapter2 : Adapter<GetHomeFeedDataQuery.OnUserRewardDetails> {

    /**
     * A name's position here is its branch number in fromJson: "id" is 0, "image" is 6 and
     * "segment" is 37. Inserting or reordering a name means renumbering every later branch.
     */
    @JvmField
    val keys = listOf(
        "id",
        "featured",
        "featured_order_num",
        "title",
        "description",
        "num_points",
        "image",
        "category_id",
        "freq_cap",
        "freq_period_id",
        "freq_period_name",
        "date_start",
        "date_end",
        "min_tier_id",
        "extra_data",
        "current_quantity",
        "date_end_redeemable",
        "is_enabled",
        "group_id",
        "no_end_date",
        "total_quantity",
        "max_select_quantity",
        "max_per_user",
        "is_shipping_required",
        "is_phone_number_required",
        "is_min_age_required",
        "min_age",
        "is_digital_download",
        "sweepstake_winners",
        "reference_id",
        "color",
        "size",
        "total_coupons",
        "remaining_coupons",
        "reward_terms",
        "additional_images",
        "partner_info",
        "segment"
    )


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.OnUserRewardDetails
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.rewardId)
        writer.name("featured")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
        writer.name("featured_order_num")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.featuredOrderNum)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("num_points")
        // The helper is also handed the "image" name, so the next line writes only the value. Keep
        // the two calls together and don't add writer.name("image").
        WriteHelper.writeIntThenName(value.numPoints, Adapters.IntAdapter, writer, customScalarAdapters, "image")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("category_id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("freq_cap")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqCap)
        writer.name("freq_period_id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodId)
        writer.name("freq_period_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodName)
        writer.name("date_start")
        // The three date fields are nullable Longs, read and written with the same wrapped adapter
        // in both directions.
        Adapters.nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.dateStart)
        writer.name("date_end")
        Adapters.nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.dateEnd)
        writer.name("min_tier_id")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minTierId)
        writer.name("extra_data")
        // extra_data has no fixed shape and is carried as Any? in both directions.
        Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extraData)
        writer.name("current_quantity")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentQuantity)
        writer.name("date_end_redeemable")
        Adapters.nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.dateEndRedeemable)
        writer.name("is_enabled")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        writer.name("group_id")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.groupId)
        writer.name("no_end_date")
        // noEndDate is an Int, not a Boolean. Changing its adapter here also requires the matching
        // change in fromJson.
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.noEndDate)
        writer.name("total_quantity")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
        writer.name("max_select_quantity")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxSelectQuantity)
        writer.name("max_per_user")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxPerUser)
        writer.name("is_shipping_required")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isShippingRequired)
        writer.name("is_phone_number_required")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhoneNumberRequired)
        writer.name("is_min_age_required")
        // isMinAgeRequired is an Int despite its name, while the other "is_" fields are Booleans.
        // Switching it to a Boolean adapter would change both what is written and what is
        // accepted.
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.isMinAgeRequired)
        writer.name("min_age")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minAge)
        writer.name("is_digital_download")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isDigitalDownload)
        writer.name("sweepstake_winners")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.sweepstakeWinners)
        writer.name("reference_id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
        writer.name("color")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("size")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
        writer.name("total_coupons")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCoupons)
        writer.name("remaining_coupons")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.remainingCoupons)
        writer.name("reward_terms")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardTerms)
        writer.name("additional_images")
        // The list may be null but its elements may not; each element is written by
        // AdditionalImagesAdapter.
        Adapters.nullable(Adapters.list(Adapters.obj(AdditionalImagesAdapter, false)))
            .toJson(writer, customScalarAdapters, value.additionalImages)
        writer.name("partner_info")
        Adapters.nullable(Adapters.obj(PartnerInfoAdapter, false)).toJson(writer, customScalarAdapters, value.partnerInfo)
        writer.name("segment")
        // "segment" goes through SubscriptionAdapter2 and holds a Segment1.
        Adapters.nullable(Adapters.obj(SubscriptionAdapter2, false)).toJson(writer, customScalarAdapters, value.segment)
    }

    /**
     * Every field starts as null and is filled only when its name is read, so a missing optional
     * key stays null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetHomeFeedDataQuery.OnUserRewardDetails {
        var rewardId: String? = null
        var featured: Boolean? = null
        var featuredOrderNum: Int? = null
        var title: String? = null
        var description: String? = null
        var numPoints: Int? = null
        var image: String? = null
        var categoryId: String? = null
        var freqCap: String? = null
        var freqPeriodId: String? = null
        var freqPeriodName: String? = null
        var dateStart: Long? = null
        var dateEnd: Long? = null
        var minTierId: Int? = null
        var extraData: Any? = null
        var currentQuantity: Int? = null
        var dateEndRedeemable: Long? = null
        var isEnabled: Boolean? = null
        var groupId: Int? = null
        var noEndDate: Int? = null
        var totalQuantity: Int? = null
        var maxSelectQuantity: Int? = null
        var maxPerUser: Int? = null
        var isShippingRequired: Boolean? = null
        var isPhoneNumberRequired: Boolean? = null
        var isMinAgeRequired: Int? = null
        var minAge: Int? = null
        var isDigitalDownload: Boolean? = null
        var sweepstakeWinners: Int? = null
        var referenceId: String? = null
        var color: String? = null
        var size: String? = null
        var totalCoupons: Int? = null
        var remainingCoupons: Int? = null
        var rewardTerms: String? = null
        var additionalImages: List<GetHomeFeedDataQuery.AdditionalImages>? = null
        var partnerInfo: GetHomeFeedDataQuery.PartnerInfo? = null
        var segment: GetHomeFeedDataQuery.Segment1? = null

        while (true) {
            // Each index returned here must equal the key's position in keys; a result outside
            // 0..37 ends the loop.
            when (reader.selectName(keys)) {
                0 -> rewardId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> featured = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> featuredOrderNum = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> numPoints = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> image = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> categoryId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> freqCap = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> freqPeriodId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> freqPeriodName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> dateStart = Adapters.nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
                12 -> dateEnd = Adapters.nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
                13 -> minTierId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> extraData = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                15 -> currentQuantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                16 -> dateEndRedeemable = Adapters.nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
                17 -> isEnabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                18 -> groupId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                19 -> noEndDate = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                20 -> totalQuantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> maxSelectQuantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> maxPerUser = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                23 -> isShippingRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                24 -> isPhoneNumberRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                25 -> isMinAgeRequired = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                26 -> minAge = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                27 -> isDigitalDownload = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                28 -> sweepstakeWinners = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                29 -> referenceId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                30 -> color = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                31 -> size = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                32 -> totalCoupons = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                33 -> remainingCoupons = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                34 -> rewardTerms = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                35 -> additionalImages =
                    Adapters.nullable(Adapters.list(Adapters.obj(AdditionalImagesAdapter, false)))
                        .fromJson(reader, customScalarAdapters)

                36 -> partnerInfo = Adapters.nullable(Adapters.obj(PartnerInfoAdapter, false)).fromJson(reader, customScalarAdapters)
                37 -> segment = Adapters.nullable(Adapters.obj(SubscriptionAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! marks the required fields: id, featured, title, description, num_points, image,
        // is_enabled and is_digital_download. If any of them is missing, this call throws a
        // NullPointerException instead of building a partial object.
        return GetHomeFeedDataQuery.OnUserRewardDetails(
            rewardId = rewardId!!,
            featured = featured!!,
            featuredOrderNum = featuredOrderNum,
            title = title!!,
            description = description!!,
            numPoints = numPoints!!,
            image = image!!,
            categoryId = categoryId,
            freqCap = freqCap,
            freqPeriodId = freqPeriodId,
            freqPeriodName = freqPeriodName,
            dateStart = dateStart,
            dateEnd = dateEnd,
            minTierId = minTierId,
            extraData = extraData,
            currentQuantity = currentQuantity,
            dateEndRedeemable = dateEndRedeemable,
            isEnabled = isEnabled!!,
            groupId = groupId,
            noEndDate = noEndDate,
            totalQuantity = totalQuantity,
            maxSelectQuantity = maxSelectQuantity,
            maxPerUser = maxPerUser,
            isShippingRequired = isShippingRequired,
            isPhoneNumberRequired = isPhoneNumberRequired,
            isMinAgeRequired = isMinAgeRequired,
            minAge = minAge,
            isDigitalDownload = isDigitalDownload!!,
            sweepstakeWinners = sweepstakeWinners,
            referenceId = referenceId,
            color = color,
            size = size,
            totalCoupons = totalCoupons,
            remainingCoupons = remainingCoupons,
            rewardTerms = rewardTerms,
            additionalImages = additionalImages,
            partnerInfo = partnerInfo,
            segment = segment
        )
    }
}
