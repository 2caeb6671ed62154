package app.product

/**
 * A request to (re)load the product feed: [force] reloads from the source even when products are
 * cached.
 */
data class RefreshRequest(val force: Boolean)
