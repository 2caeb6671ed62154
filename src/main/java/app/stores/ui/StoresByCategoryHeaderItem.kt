/*
 * A category title row, defaulting to the header view type.
 */
package app.stores.ui

data class StoresByCategoryHeaderItem(
    val categoryTitle: String,
    override val viewType: StoreListViewType = StoreListViewType.CATEGORY_HEADER,
) : ListEntry
