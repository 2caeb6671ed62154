package app.stores.ui

/**
 * A row of the stores-by-category list; [viewType] picks its layout.
 */
interface ListEntry {
    val viewType: StoreListViewType
}
