package app.activities

import app.result.Activity2

/**
 * Returns a new sorted list and leaves the receiver unchanged. Name ordering ignores case.
 */
fun Collection<Activity2>.sortActivities(sortOption: ActivitySortOption): Collection<Activity2> {
    return when (sortOption) {
        ActivitySortOption.POINT_HIGH_TO_LOW -> sortedByDescending { it.points }
        ActivitySortOption.POINT_LOW_TO_HIGH -> sortedBy { it.points }

        ActivitySortOption.NAME_A_TO_Z -> sortedBy { it.name.lowercase() }
        ActivitySortOption.NAME_Z_TO_A -> sortedByDescending { it.name.lowercase() }

        ActivitySortOption.DURATION_HIGH_TO_LOW -> sortedBy { it.duration }
        ActivitySortOption.DURATION_LOW_TO_HIGH -> sortedByDescending { it.duration }
    }
}
