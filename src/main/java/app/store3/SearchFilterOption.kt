/*
 * One selectable filter value with its label and item count.
 */
package app.store3

data class SearchFilterOption(
    val id: String,
    val label: String,
    val numOfItems: Int
)
