package app.stores.ui

/**
 * The title row above the nearby stores (LoadStoresCoroutine puts it first); [id] tells it from
 * other headers.
 */
data class ListHeader(
    val id: Int,
    override val viewType: StoreListViewType = StoreListViewType.CATEGORY_HEADER,
) : ListEntry
