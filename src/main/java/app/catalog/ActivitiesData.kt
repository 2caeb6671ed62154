/*
 * Groups two activity lists with favorite state kept as a separate list of ids.
 */
package app.catalog

import app.result.Activity2

data class ActivitiesData(
        val availableList: List<Activity2>,
        val nonCompletedList: List<Activity2>,
        val favoriteIds: List<String>
)
