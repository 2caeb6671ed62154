/*
 * Use case that turns an ActivityQuery into a feed refresh: its forceRefresh flag becomes a
 * RefreshRequest, CommerceFeedRepository supplies the deduplicated items, and thrown exceptions
 * are logged and reported as AppError.ServerError.
 */
package app.product

import app.catalog.ActivityQuery
import feed.items.CommerceFeedItem
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class GetCommerceFeedItems(
    private val repository: CommerceFeedRepository
) : AsyncTask<List<CommerceFeedItem>, ActivityQuery>() {

    override suspend fun fetch(query: ActivityQuery): Either<AppError, List<CommerceFeedItem>> {
        return try {
            fetchItems(
                RefreshRequest(
                    force = query.forceRefresh
                )
            )
        } catch (e: Exception) {
            Logger2.logError(
                tag = simpleName(),
                msg = "GetCommerceFeedItems failed",
                throwable = e
            )
            // Only thrown exceptions reach here; a Left returned by the repository, such as
            // EmptyResult, is passed on as is.
            Either.Left(AppError.ServerError)
        }
    }

    private suspend fun fetchItems(request: RefreshRequest): Either<AppError, List<CommerceFeedItem>> {
        // A new RefreshRequest is built carrying the same force flag.
        return when (val result = this@GetCommerceFeedItems.repository.loadDistinctItems(
            RefreshRequest(force = request.force)
        )) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.b)
        }
    }
}
