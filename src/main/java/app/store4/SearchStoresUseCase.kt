/*
 * Searches the synced store list for a query and returns the matches sorted by an activity
 * ordering. A failed sync is treated as an empty list, so it gives a successful empty result
 * rather than an error. Only a thrown exception gives an unknown error. Matching is a
 * case-insensitive substring test over several text fields of each store.
 */
package app.store4

import address.regions.AppError
import model2.UseCase as AsyncTask
import address.regions.Either
import address.regions.Either.Left
import address.regions.Either.Right
import app.conversations.StoreSyncTask
import app.stash.Logger2
import app.stash.simpleName
import app.store.StoreModel
import strings.StringUtils
import app.util.CollectionUtils2
import org.koin.core.component.KoinComponent

/**
 * SearchStoresUseCase - Searches for stores matching a query
 */
class SearchStoresUseCase(
    private val repository: StoreSyncTask
) : AsyncTask<SearchStoresUseCase.Params, Either<AppError, SearchStoresUseCase.SearchStoreResults>>(),
    KoinComponent {

    data class Params(
        val query: String
    )

    data class SearchStoreResults(
        val stores: List<StoreModel>
    )

    override suspend fun execute(params: Params): Either<AppError, SearchStoreResults> {
        return try {
            val storesResult = repository.syncStores()

            // Filtering runs before sorting, so only matching stores are ordered. For example, the
            // query "main" against stores named "Main St" and "Elm" keeps "Elm" only if another of
            // its fields contains "main".
            val stores = when (storesResult) {
                is Either.Right -> storesResult.value
                is Either.Left -> emptyList()
            }.let { filterStores(params.query, it) }
                .let { CollectionUtils2.toSortedList(ActivitySortOption(), it) }

            // An empty match list is still a success.
            Right(SearchStoreResults(stores))

        } catch (throwable: Exception) {
            Logger2.logError(
                tag = simpleName(),
                msg = "SearchStoresUseCase failure: " + throwable.cause,
                throwable = null
            )
            Left(AppError.UnknownError)
        }
    }

    // Keeps stores whose name, city, state, address, slug or code contains the query, ignoring case.
    fun filterStores(query: String, stores: List<StoreModel>): List<StoreModel> {
        // Matches keep the order of the synced list until the caller sorts them.
        val matches = ArrayList<StoreModel>()
        // A store is skipped only when none of the six fields contains the query. One matching
        // field is enough, so each store is added at most once. The numeric code is compared as
        // text, so "12" matches codes 12, 120 and 512.
        stores.forEach { store ->
            if (!StringUtils.contains(store.name, query, true)
                && !StringUtils.contains(store.city, query, true)
                && !StringUtils.contains(store.state, query, true)
                && !StringUtils.contains(store.address, query, true)
                && !StringUtils.contains(store.slug, query, true)
                && !StringUtils.contains(store.code.toString(), query, true)) return@forEach

            matches.add(store)
        }
        return CollectionUtils2.toList(matches)
    }
}
