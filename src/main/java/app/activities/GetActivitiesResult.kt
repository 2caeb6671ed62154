package app.activities

import feed.items.EarnFeedItem

/**
 * Pairs the feed items to show with the earn type filters on offer.
 */
data class GetActivitiesResult (
    val items: List<EarnFeedItem>,
    val typeFilters: List<EarnTypeFilter>,
)
