package app.recommendations

/** What a category feed's loader loads: [page] of its content, fetched again when [forceRefresh] is set. */
data class ProductRequest(val page: Int, val forceRefresh: Boolean)
