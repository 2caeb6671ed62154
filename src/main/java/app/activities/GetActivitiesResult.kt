package app.activities

import app.result.Activity2

/**
 * Pairs the activity list with the earn-type filters built alongside it.
 */
data class GetActivitiesResult (
    val items: ArrayList<Activity2>,
    val typeFilters: List<EarnTypeFilter>,
)
