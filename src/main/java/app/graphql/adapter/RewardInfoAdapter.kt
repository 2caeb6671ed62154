/*
 * Converts a reward of GetRewardDetailsQuery between JSON and GetRewardDetailsQuery.Reward,
 * covering 37 keys. fromJson matches each incoming key against REWARD_FIELDS and stores its value
 * in the matching local variable. After the loop it passes all of them positionally to the Reward
 * constructor, and toJson writes every key in list order. Scalars use Apollo's built-in adapters,
 * while segment, partner_info and additional_images are nested objects handed to
 * EligibilityAdapter2, NameIdAdapter and RewardImagesAdapter.
 */
package app.graphql.adapter

import app.graphql.GetRewardDetailsQuery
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

/**
 * Reads and writes the reward object of GetRewardDetailsQuery. For every field, the reader (b) and
 * the writer (a) use the same adapter with the same wrapping, so a change to one side has to be
 * made on the other too.
 */
object RewardInfoAdapter : Adapter<GetRewardDetailsQuery.Reward> {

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
     * Keys may arrive in any order and need not all be present; the loop ends when selectName
     * yields any value outside 0..36. A key that occurs twice is read twice, and the later value
     * overwrites the earlier one.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRewardDetailsQuery.Reward {
        // Seven of these variables (id, title, description, numPoints, isEnabled,
        // isDigitalDownload, image) must be set by the loop, because the constructor call unwraps
        // them with !!. The other thirty may stay null.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var currentQuantity: Int? = null
        var numPoints: Int? = null
        // The three date keys are carried as Long, not Int, so a value such as 3000000000, beyond
        // Int's 2147483647 maximum, still fits.
        var dateStart: Long? = null
        var dateEnd: Long? = null
        var dateEndRedeemable: Long? = null
        var isEnabled: Boolean? = null
        var categoryId: String? = null
        var groupId: Int? = null
        // no_end_date is an Int?, not a Boolean; it is read and written with NullableIntAdapter
        // and passed on as a number.
        var noEndDate: Int? = null
        var totalQuantity: Int? = null
        var maxSelectQuantity: Int? = null
        var maxPerUser: Int? = null
        var isShippingRequired: Boolean? = null
        var isPhoneNumberRequired: Boolean? = null
        var minAge: Int? = null
        var isDigitalDownload: Boolean? = null
        var sweepstakeWinners: Int? = null
        // extra_data has no fixed shape. NullableAnyAdapter keeps whatever JSON value arrives,
        // including objects and arrays, as an untyped Any?.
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
        var segment: GetRewardDetailsQuery.Segment? = null
        var partnerInfo: GetRewardDetailsQuery.PartnerInfo? = null
        // There is no nullable() between obj and list, so the elements are typed non-null, unlike
        // AttributeAdapter2's option values; only the list as a whole may be null.
        var additionalImages: List<GetRewardDetailsQuery.AdditionalImage>? = null
        var isMinAgeRequired: Int? = null

        while (true) {
            // Each branch number is the position of its key in REWARD_FIELDS. Inserting a key
            // before segment (33) would make segment arrive as 34 and be handed to NameIdAdapter,
            // so every later branch must be renumbered along with the list.
            when (reader.selectName(REWARD_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currentQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> numPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> dateStart =
                    LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> dateEnd = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> dateEndRedeemable =
                    LongAdapter.nullable().fromJson(reader, customScalarAdapters)

                // is_enabled and is_digital_download are read with BooleanAdapter and unwrapped
                // with !!. By contrast, is_shipping_required and is_phone_number_required are
                // nullable and may stay null.
                8 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Identifier types differ by key: category_id, freq_period_id and reference_id are
                // strings, while group_id and min_tier_id are Ints. Each must keep its own adapter
                // on both the reading and writing sides.
                9 -> categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> groupId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> noEndDate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                12 -> totalQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                13 -> maxSelectQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> maxPerUser = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                15 -> isShippingRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> isPhoneNumberRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                17 -> minAge = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                18 -> isDigitalDownload = BooleanAdapter.fromJson(reader, customScalarAdapters)
                19 -> sweepstakeWinners = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                20 -> extraData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                21 -> featuredOrderNum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                23 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                24 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                25 -> totalCoupons = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                26 -> remainingCoupons = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                27 -> freqCap = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                28 -> freqPeriodId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                29 -> freqPeriodName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // image is required, unlike every other string from category_id onward, so a
                // reward without an image key fails at the constructor with NullPointerException.
                30 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                31 -> rewardTerms = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                32 -> minTierId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // A non-null segment must contain all three keys that EligibilityAdapter2
                // requires, otherwise reading the whole reward throws. A JSON null segment is
                // accepted and stays null.
                33 -> segment = EligibilityAdapter2.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)

                // partner_info is handled like segment: null is kept as null, and an object is
                // read by NameIdAdapter inside obj(false).
                34 -> partnerInfo = NameIdAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)

                // additional_images nests three wrappers around RewardImagesAdapter. The
                // writer repeats the same nesting, and the two must change together.
                35 -> additionalImages = RewardImagesAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)

                // is_min_age_required, like no_end_date, stays an Int? rather than a Boolean.
                36 -> isMinAgeRequired = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments follow REWARD_FIELDS order exactly and are positional. A new field therefore
        // needs its key, variable, branch, constructor slot and writer lines added at the same
        // position in each. The !! on the seven required fields throws NullPointerException when a
        // key was absent, so no Reward is built from partial data.
        return GetRewardDetailsQuery.Reward(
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
     * Writes the 37 name/value pairs in REWARD_FIELDS order without opening or closing the object,
     * so the caller supplies the braces. Nullable fields are written as JSON null rather than
     * omitted.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRewardDetailsQuery.Reward
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("current_quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentQuantity)
        writer.name("num_points")
        IntAdapter.toJson(writer, customScalarAdapters, value.numPoints)
        writer.name("date_start")
        // A null date is written as JSON null, which the reader's LongAdapter.nullable() turns
        // back into a null Long.
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateStart)
        writer.name("date_end")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateEnd)
        writer.name("date_end_redeemable")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.dateEndRedeemable)
        writer.name("is_enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        writer.name("category_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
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
        writer.name("min_age")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minAge)
        writer.name("is_digital_download")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDigitalDownload)
        writer.name("sweepstake_winners")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.sweepstakeWinners)
        writer.name("extra_data")
        // NullableAnyAdapter writes extraData as whatever structure it holds, so a map that was
        // read from a JSON object is written back as an object.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extraData)
        writer.name("featured_order_num")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.featuredOrderNum)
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
        writer.name("freq_cap")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqCap)
        writer.name("freq_period_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodId)
        writer.name("freq_period_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.freqPeriodName)
        writer.name("image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("reward_terms")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardTerms)
        writer.name("min_tier_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minTierId)
        writer.name("segment")
        // A null segment or partner_info is written as JSON null. Otherwise the nested adapter
        // writes the object's contents between the braces that obj(false) adds.
        EligibilityAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.segment)

        writer.name("partner_info")
        NameIdAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.partnerInfo)

        writer.name("additional_images")
        // An empty list is written as [] and a null list as null, so the two stay distinct after a
        // round trip.
        RewardImagesAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.additionalImages)

        writer.name("is_min_age_required")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.isMinAgeRequired)
    }
}
