package app.catalog

/** One question of a survey: how it is answered, its text and the texts of its options. */
data class SurveyQuestionModel(
    val id: String,
    val type: Type,
    val text: String,
    val options: List<String>,
) {
    enum class Type { ENTER_TEXT, SINGLE_CHOICE, MULTI_CHOICE }
}
