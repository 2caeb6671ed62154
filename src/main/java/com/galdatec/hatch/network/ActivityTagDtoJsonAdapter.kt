/*
 * Converts ActivityTagDto to and from a JSON object with the keys tag_name and tag_id, both
 * required. Reading fills nullable locals key by key and checks for absent keys only after the
 * object is closed; writing emits both keys in that order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActivityTagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityTagDto>() {
  /**
   * Index 0 is tag_name and 1 is tag_id, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "tag_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag_name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "tag_id")

  override fun fromJson(reader: JsonReader): ActivityTagDto {
    var tagName: String? = null
    var tagId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key yields -1 and is skipped along with its value; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> tagName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tag_name", "tag_name", reader)
        1 -> tagId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_id", "tag_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // E.g. {"tag_name":"x"} reaches here with tagId still null and throws for tag_id.
    return ActivityTagDto(
        tag_name = tagName ?: throw Util.missingProperty("tag_name", "tag_name", reader),
        tag_id = tagId ?: throw Util.missingProperty("tag_id", "tag_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityTagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_name")
    stringAdapter.toJson(writer, value_.tag_name)
    writer.name("tag_id")
    longAdapter.toJson(writer, value_.tag_id)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActivityTagDto").append(')') }
}
