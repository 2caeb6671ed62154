/*
 * On loaded activities, turns loading off and publishes the items; the first time type filters
 * arrive, it adds a TYPE filter group with every type unchecked.
 */
package app.commerce

import app.activities.GetActivitiesResult

internal class ItemsLoadedHandler(private val owner: SectionKey) : Function1<GetActivitiesResult, Unit> {
    override fun invoke(result: GetActivitiesResult) {
        owner.loadingFlag.set(false)
        owner.storeListState.storeList.value = result.items
        // An existing TYPE group is kept untouched, so its checked values survive later loads.
        if (result.typeFilters.isNotEmpty() && !owner.filters.containsKey(SectionKey.Kind.TYPE)) {
            owner.filters =
                owner.filters.toMutableMap().apply {
                    val types_ =
                        result.typeFilters.asSequence().map(ItemMapper())
                            .associateWith { false as Boolean }
                    put(SectionKey.Kind.TYPE, types_)
                }
        }
    }
}
