package com.galdatec.hatch.network

import Z8.B_2
import Z8.E_2
import Z8.I_2
import Z8.t_2
import Z8.w_2
import a9.b_2

internal class ActivityDtoJsonAdapter(
  moshi: E_2
) : t_2<ActivityDto>() {
  /**
   * Positions here are the branch indices used when reading: id is 0 and activity_tags is 26. A
   * key inserted mid-list shifts every later index.
   */
  private val options: w_2.a_2 = w_2.a_2.a("id", "name", "title",
      "description", "num_points", "image", "category_id", "category_name", "type_id", "type_name",
      "activity_channel_id", "activity_channel_name", "freq_cap", "freq_period_id",
      "freq_period_name", "freq_num_required_attempts", "redirect_url", "points_on_click",
      "action_tags", "extra_data", "public_title", "public_description", "date_start", "date_end",
      "min_tier_id", "show_as_locked_by_tier", "activity_tags")

  /**
   * Shared by the six required string fields.
   */
  private val stringAdapter: t_2<String> = moshi.c(String::class.java, emptySet(), "id")

  /**
   * Primitive int type for the required num_points; optional ints use the boxed type below.
   */
  private val intAdapter: t_2<Int> = moshi.c(Int::class.javaPrimitiveType, emptySet(),
      "num_points")

  /**
   * Boxed type so a JSON null can come back for optional ints.
   */
  private val nullableIntAdapter: t_2<Int?> = moshi.c(Int::class.javaObjectType,
      emptySet(), "category_id")

  private val nullableActivityCategoryAdapter: t_2<ActivityCategory?> =
      moshi.c(ActivityCategory::class.java, emptySet(), "category_name")

  private val nullableActivityTypeAdapter: t_2<ActivityType?> =
      moshi.c(ActivityType::class.java, emptySet(), "type_name")

  private val nullableStringAdapter: t_2<String?> = moshi.c(String::class.java,
      emptySet(), "activity_channel_id")

  private val nullableBooleanAdapter: t_2<Boolean?> = moshi.c(Boolean::class.javaObjectType,
      emptySet(), "points_on_click")

  private val nullableMapOfStringStringAdapter: t_2<Map<String, String>?> =
      moshi.c(I_2.d(Map::class.java, String::class.java, String::class.java),
      emptySet(), "extra_data")

  private val nullableLongAdapter: t_2<Long?> = moshi.c(Long::class.javaObjectType,
      emptySet(), "date_start")

  private val listOfActivityTagDtoAdapter: t_2<List<ActivityTagDto>> =
      moshi.c(I_2.d(List::class.java, ActivityTagDto::class.java),
      emptySet(), "activity_tags")

  override fun a(reader: w_2): ActivityDto {
    // Every field starts null so that an absent key can be told apart from one that was read.
    // Required ones are checked only after the object closes.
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
    reader.j()
    while (reader.hasNext()) {
      // If a key repeats, its last value wins.
      when (reader.o0(options)) {
        // Required fields reject an explicit JSON null here, before the rest of the object is
        // read.
        0 -> id = stringAdapter.a(reader) ?: throw b_2.l("id", "id", reader)
        1 -> name = stringAdapter.a(reader) ?: throw b_2.l("name", "name", reader)
        2 -> title = stringAdapter.a(reader) ?: throw b_2.l("title", "title", reader)
        3 -> description = stringAdapter.a(reader) ?: throw b_2.l("description",
            "description", reader)
        4 -> numPoints = intAdapter.a(reader) ?: throw b_2.l("num_points",
            "num_points", reader)
        5 -> image = stringAdapter.a(reader) ?: throw b_2.l("image", "image",
            reader)
        // Optional fields end up null both for a JSON null and for an absent key.
        6 -> categoryId = nullableIntAdapter.a(reader)
        7 -> categoryName = nullableActivityCategoryAdapter.a(reader)
        8 -> typeId = nullableIntAdapter.a(reader)
        9 -> typeName = nullableActivityTypeAdapter.a(reader)
        10 -> activityChannelId = nullableStringAdapter.a(reader)
        11 -> activityChannelName = nullableStringAdapter.a(reader)
        12 -> freqCap = nullableIntAdapter.a(reader)
        13 -> freqPeriodId = nullableIntAdapter.a(reader)
        14 -> freqPeriodName = nullableStringAdapter.a(reader)
        15 -> freqNumRequiredAttempts = nullableIntAdapter.a(reader)
        16 -> redirectUrl = nullableStringAdapter.a(reader)
        17 -> pointsOnClick = nullableBooleanAdapter.a(reader)
        18 -> actionTags = nullableStringAdapter.a(reader)
        19 -> extraData = nullableMapOfStringStringAdapter.a(reader)
        20 -> publicTitle = stringAdapter.a(reader) ?: throw b_2.l("public_title",
            "public_title", reader)
        21 -> publicDescription = nullableStringAdapter.a(reader)
        22 -> dateStart = nullableLongAdapter.a(reader)
        23 -> dateEnd = nullableLongAdapter.a(reader)
        24 -> minTierId = nullableStringAdapter.a(reader)
        25 -> showAsLockedByTier = nullableBooleanAdapter.a(reader)
        // An empty list is accepted; only a null or missing activity_tags fails.
        26 -> activityTags = listOfActivityTagDtoAdapter.a(reader)
            ?: throw b_2.l("activity_tags", "activity_tags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.q0()
          reader.skipValue()
        }
      }
    }
    reader.B()
    // Arguments are evaluated in the order written, so the first missing required key in this list
    // is the one reported.
    return ActivityDto(
        id = id ?: throw b_2.f("id", "id", reader),
        name = name ?: throw b_2.f("name", "name", reader),
        title = title ?: throw b_2.f("title", "title", reader),
        description = description ?: throw b_2.f("description", "description", reader),
        num_points = numPoints ?: throw b_2.f("num_points", "num_points", reader),
        image = image ?: throw b_2.f("image", "image", reader),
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
        public_title = publicTitle ?: throw b_2.f("public_title", "public_title", reader),
        public_description = publicDescription,
        date_start = dateStart,
        date_end = dateEnd,
        min_tier_id = minTierId,
        show_as_locked_by_tier = showAsLockedByTier,
        activity_tags = activityTags ?: throw b_2.f("activity_tags", "activity_tags",
            reader)
    )
  }

  /**
   * A null value throws; a nullable ActivityDto needs a null-safe wrapper to be written.
   */
  override fun e(writer: B_2, value: ActivityDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields go out in the same order as options, and each optional property is handed to its
    // adapter even when null.
    writer.j()
    writer.g0("id")
    stringAdapter.e(writer, value.id)
    writer.g0("name")
    stringAdapter.e(writer, value.name)
    writer.g0("title")
    stringAdapter.e(writer, value.title)
    writer.g0("description")
    stringAdapter.e(writer, value.description)
    writer.g0("num_points")
    intAdapter.e(writer, value.num_points)
    writer.g0("image")
    stringAdapter.e(writer, value.image)
    writer.g0("category_id")
    nullableIntAdapter.e(writer, value.category_id)
    writer.g0("category_name")
    nullableActivityCategoryAdapter.e(writer, value.category_name)
    writer.g0("type_id")
    nullableIntAdapter.e(writer, value.type_id)
    writer.g0("type_name")
    nullableActivityTypeAdapter.e(writer, value.type_name)
    writer.g0("activity_channel_id")
    nullableStringAdapter.e(writer, value.activity_channel_id)
    writer.g0("activity_channel_name")
    nullableStringAdapter.e(writer, value.activity_channel_name)
    writer.g0("freq_cap")
    nullableIntAdapter.e(writer, value.freq_cap)
    writer.g0("freq_period_id")
    nullableIntAdapter.e(writer, value.freq_period_id)
    writer.g0("freq_period_name")
    nullableStringAdapter.e(writer, value.freq_period_name)
    writer.g0("freq_num_required_attempts")
    nullableIntAdapter.e(writer, value.freq_num_required_attempts)
    writer.g0("redirect_url")
    nullableStringAdapter.e(writer, value.redirect_url)
    writer.g0("points_on_click")
    nullableBooleanAdapter.e(writer, value.points_on_click)
    writer.g0("action_tags")
    nullableStringAdapter.e(writer, value.action_tags)
    writer.g0("extra_data")
    nullableMapOfStringStringAdapter.e(writer, value.extra_data)
    writer.g0("public_title")
    stringAdapter.e(writer, value.public_title)
    writer.g0("public_description")
    nullableStringAdapter.e(writer, value.public_description)
    writer.g0("date_start")
    nullableLongAdapter.e(writer, value.date_start)
    writer.g0("date_end")
    nullableLongAdapter.e(writer, value.date_end)
    writer.g0("min_tier_id")
    nullableStringAdapter.e(writer, value.min_tier_id)
    writer.g0("show_as_locked_by_tier")
    nullableBooleanAdapter.e(writer, value.show_as_locked_by_tier)
    writer.g0("activity_tags")
    listOfActivityTagDtoAdapter.e(writer, value.activity_tags)
    writer.V()
  }

  /**
   * Capacity 33 fits exactly: 21 for the prefix, 11 for ActivityDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ActivityDto").append(')')
  }
}
