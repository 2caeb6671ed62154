/*
 * Reads and writes RewardDto as a JSON object of 35 snake_case keys. Each value goes through one
 * of seven Moshi adapters, chosen by its Kotlin type and nullability. fromJson walks the object
 * once and stores each recognized value in a nullable local. After the object closes, it checks
 * that the seven required values were seen, then builds the DTO. toJson writes every property in
 * the same fixed order as the options table, so the options table, the when branch indices and the
 * write order must stay aligned.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDto>() {

    /**
     * Each key's position here is the value selectName returns for it: "id" is 0, "num_points" is
     * 4 and "freq_period_name" is 34, matching the when branches below. Inserting a key anywhere
     * but the end shifts every later index, so every branch after it must be renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "description", "current_quantity", "num_points", "date_start", "date_end",
        "date_end_redeemable", "is_enabled", "category_id", "group_id", "no_end_date", "total_quantity",
        "max_select_quantity", "max_per_user", "is_shipping_required", "is_phone_number_required",
        "is_min_age_required", "min_age", "is_digital_download", "sweepstake_winners", "extra_data",
        "show_as_locked", "featured_order_num", "total_coupons", "remaining_coupons", "image",
        "additional_images", "color", "size", "reward_terms", "min_tier_id", "freq_cap",
        "freq_period_id", "freq_period_name"
    )

    /**
     * Shared by the required String properties id, title, description and image. A null result
     * becomes an error at each call site, not inside this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can come back as null for the
     * optional Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "current_quantity")
    /**
     * Int::class.java is the primitive int type, used only for num_points and is_enabled. A number
     * with a fraction, or one outside Int range, fails in the reader instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num_points")
    /**
     * Serves date_start, date_end and date_end_redeemable, the only Long properties, so a value
     * such as 3000000000 fits here where it would overflow an Int.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "date_start")
    /**
     * Built from a parameterized Map<String, String> type, so extra_data is read as a JSON object
     * whose values go through Moshi's String handling. The property stays nullable, so a missing
     * or null extra_data is allowed.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "extra_data")
    /**
     * Requested with the same String type as stringAdapter; only the declared nullability differs.
     * That lets featured_order_num, color, size, reward_terms and freq_period_name keep a JSON
     * null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "featured_order_num")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "additional_images")

    /**
     * Null checks on required keys happen as each value is read, while the checks for missing keys
     * wait until the object is closed.
     */
    override fun fromJson(reader: JsonReader): RewardDto {
        reader.beginObject()

        // Every local starts as null, so for required fields an unseen key can be told apart from
        // a value. For optional fields, an absent key and an explicit null both end up as null.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var currentQuantity: Int? = null
        var numPoints: Int? = null
        var dateStart: Long? = null
        var dateEnd: Long? = null
        var dateEndRedeemable: Long? = null
        var isEnabled: Int? = null
        var categoryId: Int? = null
        var groupId: Int? = null
        var noEndDate: Int? = null
        var totalQuantity: Int? = null
        var maxSelectQuantity: Int? = null
        var maxPerUser: Int? = null
        var isShippingRequired: Int? = null
        var isPhoneNumberRequired: Int? = null
        var isMinAgeRequired: Int? = null
        var minAge: Int? = null
        var isDigitalDownload: Int? = null
        var sweepstakeWinners: Int? = null
        var extraData: Map<String, String>? = null
        var showAsLocked: Int? = null
        var featuredOrderNum: String? = null
        var totalCoupons: Int? = null
        var remainingCoupons: Int? = null
        var image: String? = null
        var additionalImages: List<String>? = null
        var color: String? = null
        var size: String? = null
        var rewardTerms: String? = null
        var minTierId: Int? = null
        var freqCap: Int? = null
        var freqPeriodId: Int? = null
        var freqPeriodName: String? = null

        // A repeated key is simply assigned again, so the last occurrence wins. For an optional
        // key, a later null even erases an earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    // skipName is needed before skipValue because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null for a required string throws here at once, so {"id":null} and a missing
                // id fail with different errors.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // Optional values are stored as read, null included, with no checks against each
                // other. For example, remaining_coupons greater than total_coupons passes.
                3 -> currentQuantity = nullableIntAdapter.fromJson(reader)
                4 -> numPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num_points", "num_points", reader)
                5 -> dateStart = nullableLongAdapter.fromJson(reader)
                6 -> dateEnd = nullableLongAdapter.fromJson(reader)
                7 -> dateEndRedeemable = nullableLongAdapter.fromJson(reader)
                8 -> isEnabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_enabled", "is_enabled", reader)
                9 -> categoryId = nullableIntAdapter.fromJson(reader)
                10 -> groupId = nullableIntAdapter.fromJson(reader)
                11 -> noEndDate = nullableIntAdapter.fromJson(reader)
                12 -> totalQuantity = nullableIntAdapter.fromJson(reader)
                13 -> maxSelectQuantity = nullableIntAdapter.fromJson(reader)
                14 -> maxPerUser = nullableIntAdapter.fromJson(reader)
                15 -> isShippingRequired = nullableIntAdapter.fromJson(reader)
                16 -> isPhoneNumberRequired = nullableIntAdapter.fromJson(reader)
                17 -> isMinAgeRequired = nullableIntAdapter.fromJson(reader)
                18 -> minAge = nullableIntAdapter.fromJson(reader)
                19 -> isDigitalDownload = nullableIntAdapter.fromJson(reader)
                20 -> sweepstakeWinners = nullableIntAdapter.fromJson(reader)
                21 -> extraData = nullableMapOfStringStringAdapter.fromJson(reader)
                22 -> showAsLocked = nullableIntAdapter.fromJson(reader)
                23 -> featuredOrderNum = nullableStringAdapter.fromJson(reader)
                24 -> totalCoupons = nullableIntAdapter.fromJson(reader)
                25 -> remainingCoupons = nullableIntAdapter.fromJson(reader)
                26 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // additional_images is required and may not be null, so a response without it
                // fails; an empty array satisfies it and yields an empty list.
                27 -> additionalImages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additional_images", "additional_images", reader)
                28 -> color = nullableStringAdapter.fromJson(reader)
                29 -> size = nullableStringAdapter.fromJson(reader)
                30 -> rewardTerms = nullableStringAdapter.fromJson(reader)
                31 -> minTierId = nullableIntAdapter.fromJson(reader)
                32 -> freqCap = nullableIntAdapter.fromJson(reader)
                33 -> freqPeriodId = nullableIntAdapter.fromJson(reader)
                34 -> freqPeriodName = nullableStringAdapter.fromJson(reader)
            }
        }
        // The missing-key checks below run only after the closing brace, because a required key
        // may be the last one in the object.
        reader.endObject()

        // Required keys are checked in this order, so when several are missing only the first in
        // the list is reported, e.g. id before image.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (numPoints == null) throw Util.missingProperty("num_points", "num_points", reader)
        if (isEnabled == null) throw Util.missingProperty("is_enabled", "is_enabled", reader)
        if (image == null) throw Util.missingProperty("image", "image", reader)
        if (additionalImages == null) throw Util.missingProperty("additional_images", "additional_images", reader)

        // Named arguments tie each local to its snake_case property, so reordering the data class
        // constructor cannot silently swap two values of the same type.
        return RewardDto(
            id = id,
            title = title,
            description = description,
            current_quantity = currentQuantity,
            num_points = numPoints,
            date_start = dateStart,
            date_end = dateEnd,
            date_end_redeemable = dateEndRedeemable,
            is_enabled = isEnabled,
            category_id = categoryId,
            group_id = groupId,
            no_end_date = noEndDate,
            total_quantity = totalQuantity,
            max_select_quantity = maxSelectQuantity,
            max_per_user = maxPerUser,
            is_shipping_required = isShippingRequired,
            is_phone_number_required = isPhoneNumberRequired,
            is_min_age_required = isMinAgeRequired,
            min_age = minAge,
            is_digital_download = isDigitalDownload,
            sweepstake_winners = sweepstakeWinners,
            extra_data = extraData,
            show_as_locked = showAsLocked,
            featured_order_num = featuredOrderNum,
            total_coupons = totalCoupons,
            remaining_coupons = remainingCoupons,
            image = image,
            additional_images = additionalImages,
            color = color,
            size = size,
            reward_terms = rewardTerms,
            min_tier_id = minTierId,
            freq_cap = freqCap,
            freq_period_id = freqPeriodId,
            freq_period_name = freqPeriodName
        )
    }

    /**
     * Writes all 35 keys in options order. Optional nulls go through the nullable adapters, so
     * whether those keys appear as null or are dropped depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: RewardDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("current_quantity")
        nullableIntAdapter.toJson(writer, value.current_quantity)
        writer.name("num_points")
        intAdapter.toJson(writer, value.num_points)
        writer.name("date_start")
        nullableLongAdapter.toJson(writer, value.date_start)
        writer.name("date_end")
        nullableLongAdapter.toJson(writer, value.date_end)
        writer.name("date_end_redeemable")
        nullableLongAdapter.toJson(writer, value.date_end_redeemable)
        writer.name("is_enabled")
        intAdapter.toJson(writer, value.is_enabled)
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, value.category_id)
        writer.name("group_id")
        nullableIntAdapter.toJson(writer, value.group_id)
        writer.name("no_end_date")
        nullableIntAdapter.toJson(writer, value.no_end_date)
        writer.name("total_quantity")
        nullableIntAdapter.toJson(writer, value.total_quantity)
        writer.name("max_select_quantity")
        nullableIntAdapter.toJson(writer, value.max_select_quantity)
        writer.name("max_per_user")
        nullableIntAdapter.toJson(writer, value.max_per_user)
        writer.name("is_shipping_required")
        nullableIntAdapter.toJson(writer, value.is_shipping_required)
        writer.name("is_phone_number_required")
        nullableIntAdapter.toJson(writer, value.is_phone_number_required)
        writer.name("is_min_age_required")
        nullableIntAdapter.toJson(writer, value.is_min_age_required)
        writer.name("min_age")
        nullableIntAdapter.toJson(writer, value.min_age)
        writer.name("is_digital_download")
        nullableIntAdapter.toJson(writer, value.is_digital_download)
        writer.name("sweepstake_winners")
        nullableIntAdapter.toJson(writer, value.sweepstake_winners)
        writer.name("extra_data")
        nullableMapOfStringStringAdapter.toJson(writer, value.extra_data)
        writer.name("show_as_locked")
        nullableIntAdapter.toJson(writer, value.show_as_locked)
        writer.name("featured_order_num")
        nullableStringAdapter.toJson(writer, value.featured_order_num)
        writer.name("total_coupons")
        nullableIntAdapter.toJson(writer, value.total_coupons)
        writer.name("remaining_coupons")
        nullableIntAdapter.toJson(writer, value.remaining_coupons)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("additional_images")
        listOfStringAdapter.toJson(writer, value.additional_images)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("reward_terms")
        nullableStringAdapter.toJson(writer, value.reward_terms)
        writer.name("min_tier_id")
        nullableIntAdapter.toJson(writer, value.min_tier_id)
        writer.name("freq_cap")
        nullableIntAdapter.toJson(writer, value.freq_cap)
        writer.name("freq_period_id")
        nullableIntAdapter.toJson(writer, value.freq_period_id)
        writer.name("freq_period_name")
        nullableStringAdapter.toJson(writer, value.freq_period_name)
        writer.endObject()
    }

    /**
     * The capacity of 31 equals the length of the fixed label, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(RewardDto)") }
    }
}
