/*
 * Finds the sid of the first conversation whose store id, read through
 * ConversationMapper.getStoreId, equals storeParams.myStoreId. When no conversation matches, or
 * the match has a null or blank sid, fetch returns AppError.Unexpected. Any exception is logged
 * and returned as AppError.ServerError.
 */
package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import app.chat.ConversationRepository
import app.conversation.mapping.ConversationMapper
import app.stash.Logger
import app.stash.simpleName

class GetMyFavStoreConversationUseCase constructor(
    private val conversationRepository: ConversationRepository,
    private val storeParams: UserProfile
): AsyncTask<String, Unit>() {

    override suspend fun fetch(params: Unit): Either<AppError, String> {
        return try {
            val conversations = conversationRepository.getConversations()
            // If several conversations share the store id, only the first in repository order is
            // used.
            val conversation = conversations.firstOrNull { ConversationMapper.getStoreId(it) == storeParams.myStoreId }
            val conversationSid = conversation?.sid
            if (conversationSid.isNullOrBlank()) {
                Either.Left(AppError.Unexpected)
            } else {
                Either.Right(conversationSid)
            }
        } catch (e: Exception) {
            Logger.logError(simpleName, "GetMyFavStoreConversationUC failed", e)
            Either.Left(AppError.ServerError)
        }
    }
}
