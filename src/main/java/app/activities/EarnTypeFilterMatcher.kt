/*
 * Accepts an activity when no filters are set, or when the name of any EarnTypeFilter equals the
 * activity's earn type. Filters of other types never match.
 */
package app.activities

import app.result.Activity2

class EarnTypeFilterMatcher(
    private val mapper: GetActivitiesUseCase,
    private val params: GetActivitiesParams
) : (Activity2) -> Boolean {
    override fun invoke(activity: Activity2): Boolean {
        val filters = params.filters
        if (filters.isEmpty()) {
            return true
        } else {
            // For example, [EarnTypeFilter("A")] with earn type "B" returns false. A non-empty
            // list holding no EarnTypeFilter rejects every activity.
            for (filter in filters) {
                when (filter) {
                    is EarnTypeFilter -> {
                        if (filter.name == activity.earnType) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
