/*
 * Syncs the full store list and picks the store whose id equals the given string. A store that is
 * not found comes back as a null store inside a successful result. A failed sync maps to an
 * unexpected error. A thrown exception is logged and maps to an unknown error, so callers can tell
 * the two failures apart.
 */
package app.store4

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Either.Left
import address.regions.Either.Right
import address.regions.UserProfile
import app.conversations.StoreSyncTask
import app.stash.Logger2
import app.stash.simpleName
import app.store.StoreModel
import org.koin.core.component.KoinComponent

/**
 * GetUserFavoriteStoreUseCase - Retrieves details about the user's favorite store
 */
class GetUserFavoriteStoreUseCase(
    private val repository: StoreSyncTask,
    userProfile: UserProfile
) : AsyncTask<GetUserFavoriteStoreUseCase.GetStoreDetailsResults, String>(), KoinComponent {

    data class GetStoreDetailsResults(
        val store: StoreModel?
    )

    override suspend fun fetch(params: String): Either<AppError, GetStoreDetailsResults> {
        return try {
            // The sync runs on every call, so each lookup pays for a full store refresh.
            val storesResult = repository.syncStores()
            when (storesResult) {
                is Either.Right -> {
                    // find returns the first match, so with duplicate ids the earliest store in
                    // the synced list wins.
                    val store = storesResult.value.find { it.id() == params }
                    Right(GetStoreDetailsResults(store))
                }
                is Either.Left -> {
                    Left(AppError.Unexpected)
                }
            }
        } catch (throwable: Exception) {
            Logger2.logError(
                tag = simpleName(),
                msg = "GetUserFavoriteStoreUseCase failure: " + throwable.cause,
                throwable = null
            )
            Left(AppError.UnknownError)
        }
    }
}
