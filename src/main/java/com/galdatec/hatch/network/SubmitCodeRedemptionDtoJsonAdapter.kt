/*
 * Serializes a SubmitCodeRedemptionDto as a JSON object whose keys match its snake_case
 * properties, and parses such an object back. One String adapter from Moshi handles all three
 * values. Parsing gathers each value into a nullable local and builds the object only after the
 * closing brace, so key order is free but every key must appear.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubmitCodeRedemptionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitCodeRedemptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "campaign_id",
      "code_value")

  /**
   * Obtained under the user_id name but shared by all three fields, since each is a plain String.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "user_id")

  override fun fromJson(reader: JsonReader): SubmitCodeRedemptionDto {
    var userId: String? = null
    var campaignId: String? = null
    var codeValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any of the three keys fails immediately through unexpectedNull; a repeated
      // key keeps its last value.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("user_id", "user_id",
            reader)
        1 -> campaignId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("campaign_id",
            "campaign_id", reader)
        2 -> codeValue = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code_value",
            "code_value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"user_id":"a","code_value":"c"} this throws missingProperty for campaign_id.
    return SubmitCodeRedemptionDto(
        user_id = userId ?: throw missingProperty("user_id", "user_id", reader),
        campaign_id = campaignId ?: throw missingProperty("campaign_id", "campaign_id", reader),
        code_value = codeValue ?: throw missingProperty("code_value", "code_value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubmitCodeRedemptionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value.user_id)
    writer.name("campaign_id")
    stringAdapter.toJson(writer, value.campaign_id)
    writer.name("code_value")
    stringAdapter.toJson(writer, value.code_value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubmitCodeRedemptionDto)"
}
