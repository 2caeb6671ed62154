package app.commerce

/**
 * The change handler of FeedViewModel's pull-to-refresh action: a pull reloads the feed items,
 * bypassing the cache.
 */
class OnRefreshChange(private val viewModel: FeedViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.loadItems(true)
    }
}
