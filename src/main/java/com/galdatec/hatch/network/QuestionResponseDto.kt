package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

/**
 * One survey question: its input type, its text and its answer options. All fields are required.
 */
@JsonClass(generateAdapter = true)
data class QuestionResponseDto(
    val id: String,
    val input_type_id: Type,
    val value: String,
    val options: List<OptionResponseDto>
) {
    /** How the question is answered. */
    enum class Type {
        ENTER_TEXT,
        SINGLE_CHOICE,
        MULTI_CHOICE
    }
}
