/*
 * Holds the display strings and open flag for one store row.
 */
package app.stores.ui

data class StoreUiItem(
    val closesAt: String,
    val status: String?,
    val isOpen: Boolean,
    val title: String,
    val address: String,
)
