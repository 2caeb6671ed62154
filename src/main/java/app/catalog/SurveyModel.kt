package app.catalog

/** A survey of an activity, as the loyalty API gives it: its id, title and questions in order. */
data class SurveyModel(
    val id: String,
    val title: String,
    val questions: List<SurveyQuestionModel>,
)
