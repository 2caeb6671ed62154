/*
 * The defaults ask for no forced refresh, no filters and newest-first sorting.
 */
package app.activities

data class GetActivitiesParams(
    val forcedRefresh: Boolean = false,
    val filters: List<RedeemOutcome> = emptyList(),
    val sorting: ActivitySortOption = ActivitySortOption.NEWEST
)
