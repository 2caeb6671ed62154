/*
 * Converts ActivityDto to and from a JSON object keyed by its property names. Reading walks the
 * object once, matches each key by index against a fixed name list, hands each value to a per-type
 * adapter taken from Moshi at construction and keeps results in locals; the required-field checks
 * run only after the closing brace. Writing emits every key in declaration order through the same
 * adapters. Both directions reject a null ActivityDto rather than mapping it to JSON null.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ActivityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityDto>() {
  /**
   * selectName returns a key's position in this list, so these positions and the branch numbers in
   * fromJson must stay in step: inserting a name shifts every later branch, e.g. adding one before
   * title would make title 3 and description 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title",
      "description", "num_points", "image", "category_id", "category_name", "type_id", "type_name",
      "activity_channel_id", "activity_channel_name", "freq_cap", "freq_period_id",
      "freq_period_name", "freq_num_required_attempts", "redirect_url", "points_on_click",
      "action_tags", "extra_data", "public_title", "public_description", "date_start", "date_end",
      "min_tier_id", "show_as_locked_by_tier", "activity_tags")

  /**
   * Shared by the six required string properties (id, name, title, description, image,
   * public_title); fromJson treats a null result from it as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Built for the primitive int type and used only for num_points, whereas nullableIntAdapter uses
   * the boxed Integer type to match its Int? declaration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "num_points")

  /**
   * Serves the five nullable Int properties: category_id, type_id, freq_cap, freq_period_id and
   * freq_num_required_attempts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "category_id")

  private val nullableActivityCategoryAdapter: JsonAdapter<ActivityCategory?> =
      moshi.adapter(ActivityCategory::class.java, emptySet(), "category_name")

  private val nullableActivityTypeAdapter: JsonAdapter<ActivityType?> =
      moshi.adapter(ActivityType::class.java, emptySet(), "type_name")

  /**
   * Serves the seven optional string properties, from activity_channel_id to min_tier_id; same
   * String type as stringAdapter, but its results are never checked.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activity_channel_id")

  /**
   * Shared by points_on_click and show_as_locked_by_tier.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "points_on_click")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "extra_data")

  /**
   * Shared by date_start and date_end.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "date_start")

  /**
   * Required: a null or absent activity_tags fails like the required strings, while an empty array
   * is accepted.
   */
  private val listOfActivityTagDtoAdapter: JsonAdapter<List<ActivityTagDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityTagDto::class.java),
      emptySet(), "activity_tags")

  /**
   * Needs the reader at an object's opening brace; beginObject fails on anything else, JSON null
   * included, so this never returns null.
   */
  override fun fromJson(reader: JsonReader): ActivityDto {
    // Each local starts as null, meaning not yet seen; a key that appears twice just overwrites
    // the earlier value.
    var id: String? = null
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var numPoints: Int? = null
    var image: String? = null
    var categoryId: Int? = null
    var categoryName: ActivityCategory? = null
    var typeId: Int? = null
    var typeName: ActivityType? = null
    var activityChannelId: String? = null
    var activityChannelName: String? = null
    var freqCap: Int? = null
    var freqPeriodId: Int? = null
    var freqPeriodName: String? = null
    var freqNumRequiredAttempts: Int? = null
    var redirectUrl: String? = null
    var pointsOnClick: Boolean? = null
    var actionTags: String? = null
    var extraData: Map<String, String>? = null
    var publicTitle: String? = null
    var publicDescription: String? = null
    var dateStart: Long? = null
    var dateEnd: Long? = null
    var minTierId: String? = null
    var showAsLockedByTier: Boolean? = null
    var activityTags: List<ActivityTagDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key given as JSON null fails here at once, while the same key left out fails
        // only after the loop as a missing property, so {"id":null} and {} give different errors.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> numPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num_points",
            "num_points", reader)
        5 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        // For optional keys absent and null end the same: category_id stays null either way.
        6 -> categoryId = nullableIntAdapter.fromJson(reader)
        7 -> categoryName = nullableActivityCategoryAdapter.fromJson(reader)
        8 -> typeId = nullableIntAdapter.fromJson(reader)
        9 -> typeName = nullableActivityTypeAdapter.fromJson(reader)
        10 -> activityChannelId = nullableStringAdapter.fromJson(reader)
        11 -> activityChannelName = nullableStringAdapter.fromJson(reader)
        12 -> freqCap = nullableIntAdapter.fromJson(reader)
        13 -> freqPeriodId = nullableIntAdapter.fromJson(reader)
        14 -> freqPeriodName = nullableStringAdapter.fromJson(reader)
        15 -> freqNumRequiredAttempts = nullableIntAdapter.fromJson(reader)
        16 -> redirectUrl = nullableStringAdapter.fromJson(reader)
        17 -> pointsOnClick = nullableBooleanAdapter.fromJson(reader)
        18 -> actionTags = nullableStringAdapter.fromJson(reader)
        19 -> extraData = nullableMapOfStringStringAdapter.fromJson(reader)
        20 -> publicTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("public_title",
            "public_title", reader)
        21 -> publicDescription = nullableStringAdapter.fromJson(reader)
        22 -> dateStart = nullableLongAdapter.fromJson(reader)
        23 -> dateEnd = nullableLongAdapter.fromJson(reader)
        24 -> minTierId = nullableStringAdapter.fromJson(reader)
        25 -> showAsLockedByTier = nullableBooleanAdapter.fromJson(reader)
        26 -> activityTags = listOfActivityTagDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("activity_tags", "activity_tags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so unknown
          // keys of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before validation, leaving the reader just past this object for
    // whatever reads next.
    reader.endObject()
    // Required properties are checked in constructor order, so the first absent one is reported:
    // input lacking both title and image fails on title.
    return ActivityDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        num_points = numPoints ?: throw Util.missingProperty("num_points", "num_points", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        category_id = categoryId,
        category_name = categoryName,
        type_id = typeId,
        type_name = typeName,
        activity_channel_id = activityChannelId,
        activity_channel_name = activityChannelName,
        freq_cap = freqCap,
        freq_period_id = freqPeriodId,
        freq_period_name = freqPeriodName,
        freq_num_required_attempts = freqNumRequiredAttempts,
        redirect_url = redirectUrl,
        points_on_click = pointsOnClick,
        action_tags = actionTags,
        extra_data = extraData,
        public_title = publicTitle ?: throw Util.missingProperty("public_title", "public_title", reader),
        public_description = publicDescription,
        date_start = dateStart,
        date_end = dateEnd,
        min_tier_id = minTierId,
        show_as_locked_by_tier = showAsLockedByTier,
        activity_tags = activityTags ?: throw Util.missingProperty("activity_tags", "activity_tags",
            reader)
    )
  }

  /**
   * Writes all 27 keys in declaration order; for a null optional value the name and null pair is
   * written or omitted according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ActivityDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names here are literals kept apart from options, so renaming a key means changing both
    // places.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("num_points")
    intAdapter.toJson(writer, value.num_points)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value.category_id)
    writer.name("category_name")
    nullableActivityCategoryAdapter.toJson(writer, value.category_name)
    writer.name("type_id")
    nullableIntAdapter.toJson(writer, value.type_id)
    writer.name("type_name")
    nullableActivityTypeAdapter.toJson(writer, value.type_name)
    writer.name("activity_channel_id")
    nullableStringAdapter.toJson(writer, value.activity_channel_id)
    writer.name("activity_channel_name")
    nullableStringAdapter.toJson(writer, value.activity_channel_name)
    writer.name("freq_cap")
    nullableIntAdapter.toJson(writer, value.freq_cap)
    writer.name("freq_period_id")
    nullableIntAdapter.toJson(writer, value.freq_period_id)
    writer.name("freq_period_name")
    nullableStringAdapter.toJson(writer, value.freq_period_name)
    writer.name("freq_num_required_attempts")
    nullableIntAdapter.toJson(writer, value.freq_num_required_attempts)
    writer.name("redirect_url")
    nullableStringAdapter.toJson(writer, value.redirect_url)
    writer.name("points_on_click")
    nullableBooleanAdapter.toJson(writer, value.points_on_click)
    writer.name("action_tags")
    nullableStringAdapter.toJson(writer, value.action_tags)
    writer.name("extra_data")
    nullableMapOfStringStringAdapter.toJson(writer, value.extra_data)
    writer.name("public_title")
    stringAdapter.toJson(writer, value.public_title)
    writer.name("public_description")
    nullableStringAdapter.toJson(writer, value.public_description)
    writer.name("date_start")
    nullableLongAdapter.toJson(writer, value.date_start)
    writer.name("date_end")
    nullableLongAdapter.toJson(writer, value.date_end)
    writer.name("min_tier_id")
    nullableStringAdapter.toJson(writer, value.min_tier_id)
    writer.name("show_as_locked_by_tier")
    nullableBooleanAdapter.toJson(writer, value.show_as_locked_by_tier)
    writer.name("activity_tags")
    listOfActivityTagDtoAdapter.toJson(writer, value.activity_tags)
    writer.endObject()
  }

  /**
   * Capacity 33 fits exactly: 21 prefix characters, 11 for ActivityDto and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ActivityDto").append(')')
  }
}
