/*
 * Describes one size option with its label, availability and selection flag.
 */
package app.catalog

data class SizeItem(val id: Int, val label: String, val isAvailable: Boolean, val isSelected: Boolean)
