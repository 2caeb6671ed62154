/*
 * Converts ActivityHistoryDto to and from a JSON object keyed by its property names. Reading walks
 * the object once and matches each key against options by index. Each value goes into a nullable
 * local, and only after endObject does it check that every required field was seen before building
 * the DTO. Writing emits all six keys in a fixed order through the same per-type adapters, which
 * are fetched once from Moshi at construction.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ActivityHistoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityHistoryDto>() {
  /**
   * Key order here sets the indices that the when in fromJson dispatches on, e.g. "num_points" is
   * index 2, so adding or reordering keys must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activity_id", "name",
      "num_points", "date_awarded", "date_created", "extra_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activity_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "num_points")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "date_awarded")

  /**
   * Built from a parameterized Map<String, String> type so both keys and values go through string
   * conversion.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "extra_data")

  override fun fromJson(reader: JsonReader): ActivityHistoryDto {
    // A null local means its key has not been seen yet; required ones are checked after the loop.
    var activityId: String? = null
    var name: String? = null
    var numPoints: Int? = null
    var dateAwarded: Long? = null
    var dateCreated: Long? = null
    var extraData: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a key found in options, or -1 for any other key; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> activityId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("activity_id", "activity_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> numPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num_points",
            "num_points", reader)
        3 -> dateAwarded = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_awarded",
            "date_awarded", reader)
        4 -> dateCreated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_created",
            "date_created", reader)
        // extra_data may be null or absent; both leave it null without error.
        5 -> extraData = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to leave the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are reported only here, after the whole object is consumed; e.g. input
    // lacking date_created throws naming that field even if every other key was valid.
    return ActivityHistoryDto(
        activity_id = activityId ?: throw Util.missingProperty("activity_id", "activity_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        num_points = numPoints ?: throw Util.missingProperty("num_points", "num_points", reader),
        date_awarded = dateAwarded ?: throw Util.missingProperty("date_awarded", "date_awarded",
            reader),
        date_created = dateCreated ?: throw Util.missingProperty("date_created", "date_created",
            reader),
        extra_data = extraData
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityHistoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activity_id")
    stringAdapter.toJson(writer, value_.activity_id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("num_points")
    intAdapter.toJson(writer, value_.num_points)
    writer.name("date_awarded")
    longAdapter.toJson(writer, value_.date_awarded)
    writer.name("date_created")
    longAdapter.toJson(writer, value_.date_created)
    writer.name("extra_data")
    nullableMapOfStringStringAdapter.toJson(writer, value_.extra_data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ActivityHistoryDto").append(')') }
}
