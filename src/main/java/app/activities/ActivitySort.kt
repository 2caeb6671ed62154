/*
 * Sorts activities by points, lowercased name or start date in either direction and returns a new
 * list; the sorts are stable, so items with equal keys keep their input order.
 */
package app.activities

import app.result.Activity2

fun Collection<Activity2>.sortActivities(sortOption: ActivitySortOption): Collection<Activity2> {
    return when (sortOption) {
        ActivitySortOption.HIGH_PTS -> sortedByDescending { it.points }
        ActivitySortOption.LOW_PTS -> sortedBy { it.points }

        ActivitySortOption.NAME_ASC -> sortedBy { it.name.lowercase() }
        ActivitySortOption.NAME_DESC -> sortedByDescending { it.name.lowercase() }

        ActivitySortOption.NEWEST -> sortedByDescending { it.dateStart }
        ActivitySortOption.OLDEST -> sortedBy { it.dateStart }
    }
}
