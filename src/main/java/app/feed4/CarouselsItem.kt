package app.feed4

/**
 * A fresh instance reports loading and holds no carousel pair.
 * Each half of the pair is a CarouselWrapper or null (the loaders give the second half as null).
 */
data class CarouselsItem(
    val isLoading: Boolean = true,
    val data: Pair<*, *>? = null
)
