package app.activities

import app.result.Activity2

/**
 * Which activities a list keeps: GetActivitiesUseCase keeps the earn list's activities and
 * GetNextSurveyUseCase the available surveys that match [predicate].
 */
interface ActivityFilter {
    val predicate: (Activity2) -> Boolean
}
