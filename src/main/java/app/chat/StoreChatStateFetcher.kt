/*
 * Asks UserDataManager whether the store is checked in for the given token and wraps the answer in
 * StoreChatState.Loaded. Any exception is logged as a warning and yields StoreChatState.Error
 * instead.
 */
package app.chat

import app.backend.UserDataManager
import app.stash.Logger
import app.stash.simpleName

class StoreChatStateFetcher(
    private val api: UserDataManager
) {
    suspend fun fetchChatState(token: String): StoreChatState {
        return try {
            StoreChatState.Loaded(api.isStoreCheckedIn(token))
        } catch (e: Exception) {
            Logger.logWarning(
                tag = this.simpleName(),
                message = "getNorthwindStoreChatState failure",
                throwable = e
            )
            StoreChatState.Error()
        }
    }
}
