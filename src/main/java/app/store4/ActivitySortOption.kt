package app.store4

import app.store.StoreModel

/**
 * The order of the store search results: by store name, ignoring case.
 */
class ActivitySortOption : Comparator<StoreModel> {
    override fun compare(a: StoreModel, b: StoreModel): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}
