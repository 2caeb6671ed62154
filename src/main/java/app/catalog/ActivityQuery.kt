package app.catalog

/**
 * A query for the activity and commerce feeds: [forcedRefresh] reloads from the server instead of
 * the cache. Its readers name the flag forceRefresh or refresh.
 */
data class ActivityQuery(val forcedRefresh: Boolean) {
    val forceRefresh: Boolean get() = forcedRefresh
    val refresh: Boolean get() = forcedRefresh
}
