/*
 * Pairs an activity id with the survey pick type it uses.
 */
package app.activities

import feed.items.PickType

data class SurveyActivityReference(
    val activityId: String,
    val surveyType: PickType
)
