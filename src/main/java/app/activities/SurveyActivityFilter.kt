package app.activities

import app.result.Activity2

/** The surveys among the activities, as GetNextSurveyUseCase takes them: those whose extra data names a survey type. */
class SurveyActivityFilter : ActivityFilter {
    override val predicate: (Activity2) -> Boolean = { it.extraData.containsKey("survey_type") }
}
