/*
 * Counts the activities that match the currently checked filters and publishes the number on the
 * owner's countLiveData. run collects the checked entries, converts the owner's sort order,
 * fetches without forced refresh, and publishes 0 when the fetch returns Left.
 */
package app.commerce

import app.activities.ActivitySortOption
import app.activities.GetActivitiesParams
import address.regions.Either
import carousel.mapper.SectionKeyToLabelMapper

internal class FilterCountJob(
    private val owner: SectionKey,
    private val filters: LinkedHashMap<Any?, Any?>,
) {
    suspend fun run() {
        val useCase = owner.getActivitiesUseCase
        // Every filters value must be a Map with Boolean values, or the casts throw; e.g. {TYPE:
        // {A: true, B: false}} passes only A's entry to the label mapper.
        val types_ =
            filters.asSequence()
                .flatMap { (it.value as Map<*, *>).entries }
                .filter { (_, value) -> value as Boolean }
                .map(SectionKeyToLabelMapper())
                .toList()
        val sort = when (owner.sortOrder) {
            SectionKey.SortOrder.DATE_DESC -> ActivitySortOption.NEWEST
            SectionKey.SortOrder.DATE_ASC -> ActivitySortOption.OLDEST
            SectionKey.SortOrder.POINTS_DESC -> ActivitySortOption.HIGH_PTS
            SectionKey.SortOrder.POINTS_ASC -> ActivitySortOption.LOW_PTS
            SectionKey.SortOrder.NAME_ASC -> ActivitySortOption.NAME_ASC
            SectionKey.SortOrder.NAME_DESC -> ActivitySortOption.NAME_DESC
        }
        val p_ = GetActivitiesParams(forcedRefresh = false, filters = types_, sorting = sort)
        val count_ =
            when (val r_ = useCase.fetch(p_)) {
                is Either.Right -> r_.value.items.size
                is Either.Left -> 0
            }
        owner.countLiveData.value = count_
    }
}
