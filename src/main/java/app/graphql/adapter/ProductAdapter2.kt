/*
 * Converts the reward-details part of a home-feed item, 38 fields, between JSON and
 * OnUserRewardDetails. toJson writes the fields in the order of keys, and fromJson maps each
 * selectName index back to the same field, so keys, the when branches and the toJson sequence must
 * change together. Eight fields are required and are checked with !! when the object is built: id,
 * featured, title, description, num_points, image, is_enabled and is_digital_download. The rest
 * may be absent or null. Nested objects go to AdditionalImagesAdapter, PartnerInfoAdapter and
 * SubscriptionAdapter2.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import app.graphql.WriteHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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

object ProductAdapter2 : Adapter<GetHomeFeedDataQuery.OnUserRewardDetails> {

    /**
     * Position carries meaning: the when in fromJson uses these indexes, from 0 for id to 37 for
     * segment. Inserting or moving an entry shifts every later branch. For example, a new key
     * placed before "title" would become index 3 and be read with title's StringAdapter.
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


    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the enclosing object must
     * already be open.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.OnUserRewardDetails
    ) {
        writer.name("id")
        // The non-null StringAdapter on id, title and description mirrors the fields that fromJson
        // requires with !!.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("featured")
        // featured, is_enabled and is_digital_download use the non-null BooleanAdapter, while
        // is_shipping_required and is_phone_number_required use the nullable one.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
        writer.name("featured_order_num")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.featuredOrderNum)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("num_points")
        // The helper receives "image" as the next key name. The following line writes the image
        // value without a writer.name call, so it depends on that key having been written here.
        WriteHelper.writeIntThenName(value.numPoints, IntAdapter, writer, customScalarAdapters, "image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("category_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("freq_cap")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqCap)
        writer.name("freq_period_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodId)
        writer.name("freq_period_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodName)
        writer.name("date_start")
        // The date fields go through LongAdapter wrapped in nullable(), so a null date is written
        // as JSON null.
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateStart)
        writer.name("date_end")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateEnd)
        writer.name("min_tier_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minTierId)
        writer.name("extra_data")
        // extra_data has no fixed type; NullableAnyAdapter writes whatever maps, lists or scalars
        // it holds.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extraData)
        writer.name("current_quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentQuantity)
        writer.name("date_end_redeemable")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateEndRedeemable)
        writer.name("is_enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        writer.name("group_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.groupId)
        writer.name("no_end_date")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.noEndDate)
        writer.name("total_quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
        writer.name("max_select_quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxSelectQuantity)
        writer.name("max_per_user")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxPerUser)
        writer.name("is_shipping_required")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isShippingRequired)
        writer.name("is_phone_number_required")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhoneNumberRequired)
        writer.name("is_min_age_required")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.isMinAgeRequired)
        writer.name("min_age")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minAge)
        writer.name("is_digital_download")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDigitalDownload)
        writer.name("sweepstake_winners")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.sweepstakeWinners)
        writer.name("reference_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
        writer.name("color")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("size")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
        writer.name("total_coupons")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCoupons)
        writer.name("remaining_coupons")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.remainingCoupons)
        writer.name("reward_terms")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardTerms)
        writer.name("additional_images")
        // The list itself may be null. Its elements have no nullable() wrapper, so each image in
        // it must be non-null and is written as its own JSON object.
        AdditionalImagesAdapter.obj(false).list().nullable()
            .toJson(writer, customScalarAdapters, value.additionalImages)
        writer.name("partner_info")
        // obj(false) wraps the partner's id/name pairs in their own JSON object, and the whole
        // object may be null.
        PartnerInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.partnerInfo)
        writer.name("segment")
        // segment is the last key written, which matches index 37, the last entry in keys.
        SubscriptionAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.segment)
    }

    /**
     * Reads the fields in whatever order the JSON gives them and keeps each in a local until the
     * loop ends. Only then does it build the result, so a required field may appear anywhere in
     * the object.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetHomeFeedDataQuery.OnUserRewardDetails {
        // Every local starts as null, which is how a key that never appeared is told apart from
        // one that was read when the constructor is called.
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
        var additionalImages: List<GetHomeFeedDataQuery.AdditionalImage>? = null
        var partnerInfo: GetHomeFeedDataQuery.PartnerInfo? = null
        var segment: GetHomeFeedDataQuery.Segment1? = null

        // Each pass consumes one name and its value. A selectName result outside 0..37, including
        // at the end of the object, breaks out.
        while (true) {
            when (reader.selectName(keys)) {
                // The id value is held in rewardId and is passed back to the constructor as id.
                0 -> rewardId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> featured = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> featuredOrderNum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // num_points is read with the non-null IntAdapter, and the !! check below catches
                // the case where it is absent.
                5 -> numPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> freqCap = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> freqPeriodId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> freqPeriodName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The three date fields accept JSON null through nullable(), so a missing date and
                // a null date both end as null.
                11 -> dateStart = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                12 -> dateEnd = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                13 -> minTierId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // extra_data may hold any JSON shape, and NullableAnyAdapter reads it into plain
                // Kotlin values.
                14 -> extraData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                15 -> currentQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                16 -> dateEndRedeemable = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                17 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                18 -> groupId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                19 -> noEndDate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                20 -> totalQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> maxSelectQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> maxPerUser = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                23 -> isShippingRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                24 -> isPhoneNumberRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // is_min_age_required is read as a nullable Int, not a Boolean, which matches how
                // toJson writes it.
                25 -> isMinAgeRequired = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                26 -> minAge = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                27 -> isDigitalDownload = BooleanAdapter.fromJson(reader, customScalarAdapters)
                28 -> sweepstakeWinners = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                29 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                30 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                31 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                32 -> totalCoupons = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                33 -> remainingCoupons = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                34 -> rewardTerms = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list may be null, but its elements have no nullable() wrapper, so each one
                // is read as a non-null AdditionalImage.
                35 -> additionalImages =
                    AdditionalImagesAdapter.obj(false).list().nullable()
                        .fromJson(reader, customScalarAdapters)

                // partner_info is optional as a whole, but once it is present PartnerInfoAdapter
                // requires both its id and its name.
                36 -> partnerInfo = PartnerInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // segment is read as Segment1 through SubscriptionAdapter2 and may be null.
                37 -> segment = SubscriptionAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The eight !! checks throw NullPointerException when a required key never appeared, for
        // example a reward object without "is_enabled". Every other field passes through, as null
        // if it was absent.
        return GetHomeFeedDataQuery.OnUserRewardDetails(
            id = rewardId!!,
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
