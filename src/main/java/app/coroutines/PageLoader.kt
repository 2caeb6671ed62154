/*
 * Caches one search result per PageLoader: load returns it when the key equals the last successful
 * key; otherwise it calls updatePreferences and stores any Right value along with its key.
 */
package app.coroutines

import app.graphql.GetSearchResultsQuery
import app.network.api.ProfileApi
import address.regions.Either
import address.regions.AppError

class PageLoader(private val source: ProfileApi) {
    private var cachedResult: GetSearchResultsQuery.GetSearchResults? = null
    private var cachedKey: GetSearchResultsQuery? = null

    // Reuses the last successful result while the same key is requested again.
    suspend fun load(key: GetSearchResultsQuery): Either<AppError, GetSearchResultsQuery.GetSearchResults> {
        if (cachedResult != null && cachedKey == key) return Either.Right(cachedResult!!)

        // A Left is returned as is and leaves the earlier cached pair untouched.
        return when (val result = source.updatePreferences(key)) {
            is Either.Left -> result
            is Either.Right -> {
                cachedResult = result.value
                cachedKey = key

                Either.Right(cachedResult!!)
            }
        }
    }
}
