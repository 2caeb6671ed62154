/*
 * Converts RedeemedRewardDto to and from JSON through Moshi. Delegate adapters for String, Int,
 * Long and nullable String are fetched once in the constructor and shared by fields of the same
 * type. fromJson indexes each key against options, skips unknown keys and builds the object after
 * it closes, so seven of the eight keys are checked for presence only then. digital_download alone
 * may be absent or null. toJson writes all eight keys in options order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RedeemedRewardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemedRewardDto>() {
  /**
   * Order matters: selectName returns 0 for reward_id up to 7 for image, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward_id", "category_id", "quantity",
      "total_points_redeemed", "date_created", "reward_title", "digital_download", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reward_id")

  /**
   * One Int adapter serves both quantity and total_points_redeemed.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  /**
   * date_created is read as a Long, so a number too large for Int is still accepted.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date_created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "digital_download")

  /**
   * 39 equals 21 + 17 + 1, the exact length of the resulting string.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RedeemedRewardDto").append(')') }

  override fun fromJson(reader: JsonReader): RedeemedRewardDto {
    var rewardId: String? = null
    var categoryId: String? = null
    var quantity: Int? = null
    var totalPointsRedeemed: Int? = null
    var dateCreated: Long? = null
    var rewardTitle: String? = null
    var digitalDownload: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reward_id",
            "reward_id", reader)
        1 -> categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category_id",
            "category_id", reader)
        // A null quantity fails here with unexpectedNull; an absent one gets as far as the
        // constructor call and fails there with missingProperty.
        2 -> quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity",
            reader)
        3 -> totalPointsRedeemed = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "total_points_redeemed", "total_points_redeemed", reader)
        4 -> dateCreated = longAdapter.fromJson(reader) ?: throw unexpectedNull("date_created",
            "date_created", reader)
        5 -> rewardTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reward_title",
            "reward_title", reader)
        // The only optional key: whether absent or null, it leaves digitalDownload null.
        6 -> digitalDownload = nullableStringAdapter.fromJson(reader)
        7 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding every key except "image" parses all the others, then throws
    // missingProperty for image here.
    return RedeemedRewardDto(
        reward_id = rewardId ?: throw missingProperty("reward_id", "reward_id", reader),
        category_id = categoryId ?: throw missingProperty("category_id", "category_id", reader),
        quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
        total_points_redeemed = totalPointsRedeemed
            ?: throw missingProperty("total_points_redeemed", "total_points_redeemed", reader),
        date_created = dateCreated ?: throw missingProperty("date_created", "date_created", reader),
        reward_title = rewardTitle ?: throw missingProperty("reward_title", "reward_title", reader),
        digital_download = digitalDownload,
        image = image ?: throw missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RedeemedRewardDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward_id")
    stringAdapter.toJson(writer, value_.reward_id)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.category_id)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("total_points_redeemed")
    intAdapter.toJson(writer, value_.total_points_redeemed)
    writer.name("date_created")
    longAdapter.toJson(writer, value_.date_created)
    writer.name("reward_title")
    stringAdapter.toJson(writer, value_.reward_title)
    writer.name("digital_download")
    nullableStringAdapter.toJson(writer, value_.digital_download)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
