/*
 * Names a price range with integer lower and upper bounds.
 */
package app.store3

data class SearchPriceFilterRange(
    val label: String,
    val minPrice: Int,
    val maxPrice: Int
)
