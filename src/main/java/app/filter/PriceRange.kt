package app.filter

/**
 * The prices a search's results span, with the title the price row shows.
 */
data class PriceRange(
    val title: String,
    val min: Int,
    val max: Int
)
