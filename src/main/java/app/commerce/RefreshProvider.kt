package app.commerce

/**
 * The provider of FeedViewModel's pull-to-refresh action: a pull needs no argument, so it gives
 * Unit, which the action hands to OnRefreshChange.
 */
class RefreshProvider : () -> Unit {
    override fun invoke() {
    }
}
