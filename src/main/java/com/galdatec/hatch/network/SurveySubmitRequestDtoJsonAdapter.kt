/*
 * Reads and writes SurveySubmitRequestDto as a JSON object with "user_id" and "survey_responses".
 * The list field goes to a List adapter that Moshi builds from the element type, and that adapter
 * uses the answer adapter for each entry. fromJson gathers fields into nullable locals, skips
 * unknown keys, and checks that both fields arrived only after endObject.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SurveySubmitRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveySubmitRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "survey_responses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "user_id")

  /**
   * The parameterized type carries the element type, so Moshi can resolve
   * SurveySubmitAnswerRequestDto's adapter for each list entry.
   */
  private val listOfSurveySubmitAnswerRequestDtoAdapter:
      JsonAdapter<List<SurveySubmitAnswerRequestDto>> =
      moshi.adapter<List<SurveySubmitAnswerRequestDto>>(Types.newParameterizedType(List::class.java,
      SurveySubmitAnswerRequestDto::class.java), emptySet(), "survey_responses")

  override fun fromJson(reader: JsonReader): SurveySubmitRequestDto {
    var userId: String? = null
    var surveyResponses: List<SurveySubmitAnswerRequestDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        // An explicit JSON null for the list throws, but an empty array is accepted and gives an
        // empty list.
        1 -> surveyResponses =
            listOfSurveySubmitAnswerRequestDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("survey_responses", "survey_responses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveySubmitRequestDto(
        user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
        survey_responses = surveyResponses ?: throw Util.missingProperty("survey_responses",
            "survey_responses", reader)
    )
  }

  /**
   * A null input throws instead of writing JSON null; callers that need null output must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SurveySubmitRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value.user_id)
    writer.name("survey_responses")
    listOfSurveySubmitAnswerRequestDtoAdapter.toJson(writer, value.survey_responses)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SurveySubmitRequestDto").append(')') }
}
