package app.stores.ui

/**
 * The row layouts of the stores-by-category list: a category header or a store.
 */
enum class StoreListViewType {
    CATEGORY_HEADER,
    STORE
}
