/*
 * Converts a SurveyResponseDto to and from a JSON object with "id", "title" and "questions". The
 * two strings share one String adapter, while the questions array goes through a List adapter from
 * Moshi, which applies Moshi's adapter for QuestionResponseDto to each element. Parsing accepts
 * keys in any order, skips unknown ones and requires all three.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SurveyResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "questions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType builds the List<QuestionResponseDto> type at runtime, which a plain
   * class literal cannot express.
   */
  private val listOfQuestionResponseDtoAdapter:
      JsonAdapter<List<QuestionResponseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionResponseDto::class.java),
      emptySet(), "questions")

  override fun fromJson(reader: JsonReader): SurveyResponseDto {
    var id: String? = null
    var title: String? = null
    var questions: List<QuestionResponseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        // An empty array gives an empty list and is accepted; only a JSON null for questions, or
        // an element the element adapter rejects, stops parsing.
        2 -> questions = listOfQuestionResponseDtoAdapter.fromJson(reader) ?: throw
            unexpectedNull("questions", "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyResponseDto(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        questions = questions ?: throw missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SurveyResponseDto?) {
    // Writing a null survey throws; wrap with nullSafe() when the value may be absent.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("questions")
    listOfQuestionResponseDtoAdapter.toJson(writer, value.questions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SurveyResponseDto)"
}
