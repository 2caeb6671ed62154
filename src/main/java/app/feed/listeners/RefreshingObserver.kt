/*
 * Mirrors a Boolean onto the search fragment's refresh indicator.
 */
package app.feed.listeners

internal class RefreshingObserver(private val fragment: SearchFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.binding.refreshLayout.isRefreshing = value
    }
}
