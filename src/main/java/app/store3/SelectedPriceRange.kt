/*
 * Holds chosen minimum and maximum prices; either may be null.
 */
package app.store3

data class SelectedPriceRange(
    val min: Int?,
    val max: Int?
)
