/*
 * Immutable value for one size option, with its availability and selection flags.
 */
package app.feed.refresh

data class InventorySizeItem(
    val id: Int,
    val label: String,
    val isAvailable: Boolean,
    val isSelected: Boolean,
)
