/*
 * Looks up a store's chat state through the fetcher and turns it into an Either. Only a loaded
 * state becomes a right value. Any other state, a timeout or a thrown exception becomes an unknown
 * error. The whole lookup is limited to ten seconds.
 */
package app.store4

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Either.Left
import address.regions.Either.Right
import app.chat.StoreChatState
import app.chat.StoreChatStateFetcher
import app.stash.Logger2
import app.stash.simpleName
import kotlinx.coroutines.withTimeout

class GetStoreChatStateUseCase(
    private val chatRepository: StoreChatStateFetcher
) : AsyncTask<Any, GaldatecStoreChatStateParams>() {

    override suspend fun fetch(params: GaldatecStoreChatStateParams): Either<AppError, Any> {
        return try {
            // A timeout throws inside the try, so it is logged and handled by the catch below.
            withTimeout(timeMillis = 10000) {
                when (val result = chatRepository.fetchChatState(params.storeId)) {
                    is StoreChatState.Loaded -> {
                        Right(result.value)
                    }
                    else -> {
                        // Non-loaded states are not logged; only exceptions are.
                        Left(AppError.UnknownError)
                    }
                }
            }
        } catch (throwable: Exception) {
            Logger2.logError(
                tag = simpleName(),
                msg = "GetGaldatecStoreChatState failure",
                throwable = throwable
            )
            Left(AppError.UnknownError)
        }
    }
}
