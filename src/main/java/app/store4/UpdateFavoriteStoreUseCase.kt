/*
 * Sends the chosen favorite store id to the account service. On success it fires a change event in
 * the background and records the id on the session's user profile. A null store is sent as an
 * empty id, and then no event is fired. A parse failure from the service also starts the logout
 * use case. Every failure, thrown exceptions included, reaches the caller as an unknown error.
 */
package app.store4

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Either.Left
import address.regions.Either.Right
import app.account.AccountRepository
import app.account.UserSessionStore
import app.country.LogoutUseCase
import app.stash.Logger2
import app.stash.simpleName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * UpdateFavoriteStoreUseCase - Updates the user's favorite store on the server
 */
class UpdateFavoriteStoreUseCase(
    private val storeService: AccountRepository,
    private val storeSession: UserSessionStore,
    private val eventSender: LogoutUseCase
) : AsyncTask<Unit, UpdateFavoriteStoreParams>() {

    override suspend fun fetch(params: UpdateFavoriteStoreParams): Either<AppError, Unit> {
        return try {
            val storeModel = params.storeModel
            // The empty id is still sent to the service, so a null store takes the same request
            // path.
            val storeId = storeModel?.storeId() ?: ""

            storeService.updateCustomer(favoriteStoreId = storeId)
                .let { result ->
                    when (result) {
                        is Either.Right -> {
                            storeModel?.let { store ->
                                val storeNumber = String.format("%03d", store.storeNumber)
                                val storeSlug = store.slug.lowercase()
                                // launch returns at once, so this catch only sees errors from
                                // starting the coroutine. Failures inside the event call do not
                                // reach it and do not change the result.
                                try {
                                    GlobalScope.launch {
                                        storeService.sendFavoriteStoreChangeEvent(storeNumber, storeSlug)
                                    }
                                } catch (throwable: Exception) {
                                    Logger2.logError(
                                        tag = storeService.simpleName(),
                                        msg = "Sending favorite store change event failed!",
                                        throwable = throwable
                                    )
                                }
                            }
                            // The local profile changes only after the server accepts the update,
                            // so a failed request leaves the old favorite in place.
                            storeSession.getUserProfile().favoriteStoreId = storeId
                            Right(Unit)
                        }
                        is Either.Left -> {
                            // Only a parse failure triggers logout; other errors just return.
                            if (result.error == AppError.ParseFailure) {
                                AsyncTask.start(eventSender, AsyncTask)
                            }
                            Left(AppError.UnknownError)
                        }
                    }
                }
        } catch (throwable: Exception) {
            // The log is written as a side effect, and the error value is still returned.
            Left(AppError.UnknownError).also {
                Logger2.logError(
                    tag = this@UpdateFavoriteStoreUseCase.simpleName(),
                    msg = "UpdateFavoriteStoreUseCase failure",
                    throwable = throwable
                )
            }
        }
    }
}
