package app.content.loader

import app.catalog.ActivityQuery
import app.feed3.FeedItem
import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum
import app.network.api.ProfileApi
import address.regions.AppError
import address.regions.Either

/**
 * The home feed's sources: loads the feed's placements from the servers and stores their card
 * content through [ContentLoader] (the promos among them), so that a promo detail can be read
 * again after a failed load (CommerceLoadContinuation).
 */
class SourceRepository(
    private val profileApi: ProfileApi,
    private val contentLoader: ContentLoader
) {
    suspend fun load(query: ActivityQuery): Either<AppError, Map<GetHomeFeedDatum, List<FeedItem>>> =
        when (val result = profileApi.fetchSession()) {
            is Either.Left -> result
            is Either.Right -> contentLoader.loadContent(result.value.filterNotNull())
        }
}
