/*
 * Output of a rewards fetch: mapped feed items plus the available category filters.
 */
package app.feed

import app.feed3.FeedItem2

data class GetRewardsResult(
    val items: List<FeedItem2>,
    val typeFilters: List<RewardTypeFilter>
)
