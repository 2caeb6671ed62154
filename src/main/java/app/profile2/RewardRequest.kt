package app.profile2

/**
 * What RewardLoader loads: [page] of the history; the redeemed rewards are fetched again when
 * [forceRefresh] is set or none are kept; a [limit] above zero keeps only the latest that many.
 */
data class RewardRequest(val page: Int, val forceRefresh: Boolean = false, val limit: Int = 0)
