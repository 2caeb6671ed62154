package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.chat.ConversationRepository
import app.stash.Logger2
import app.stash.simpleName
import com.twilio.conversations.extensions.setAllMessagesRead

/**
 * Resets the unread counter (ConversationViewModel's resetUnreadCounter): once the conversation
 * screen shows the messages, every conversation of the user is marked as read.
 */
class SdkInstance(
    private val conversationRepository: ConversationRepository,
) : AsyncTask<Unit, Unit>() {

    override suspend fun fetch(params: Unit): Either<AppError, Unit> {
        return try {
            conversationRepository.getConversations().forEach { it.setAllMessagesRead() }
            Either.Right(Unit)
        } catch (e: Exception) {
            Logger2.logError(simpleName, "Resetting the unread counter failed", e)
            Either.Left(AppError.ServerError)
        }
    }
}
