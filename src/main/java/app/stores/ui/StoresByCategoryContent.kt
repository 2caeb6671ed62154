/*
 * Wraps the ordered header and store entries shown in the list.
 */
package app.stores.ui

data class StoresByCategoryContent(
    val items: List<ListEntry>,
)
