/*
 * Reads and writes a SubmitCodeResponse as a one-member JSON object keyed "num_points", with the
 * Int adapter from Moshi handling the value. Any other members on input are skipped, so a response
 * object carrying more fields still parses.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubmitCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("num_points")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num_points")

  override fun fromJson(reader: JsonReader): SubmitCodeResponse {
    var numPoints: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is num_points; every other key is skipped together with its value, however deeply
      // that value nests.
      when (reader.selectName(options)) {
        0 -> numPoints = intAdapter.fromJson(reader) ?: throw unexpectedNull("num_points",
            "num_points", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking num_points, even {}, fails here with missingProperty rather than
    // defaulting to zero.
    return SubmitCodeResponse(
        num_points = numPoints ?: throw missingProperty("num_points", "num_points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubmitCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num_points")
    intAdapter.toJson(writer, value.num_points)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubmitCodeResponse)"
}
