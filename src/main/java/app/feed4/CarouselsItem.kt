package app.feed4

/**
 * A fresh instance reports loading and holds no carousel pair.
 */
data class CarouselsItem(
    val isLoading: Boolean = true,
    val data: Pair<CarouselWrapper, CarouselWrapper>? = null
)
