package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.chat.ConversationRepository
import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.getUnreadMessagesCount

/**
 * Counts the unread messages of the user's conversations (a conversation without a read horizon
 * counts 0). It then listens to each conversation and hands every new count to the parameter's
 * callback.
 */
class GetUnreadMessagesCountUseCase(
    private val repository: ConversationRepository,
    private val participantFinder: ConversationParticipantFinder,
) : AsyncTask<UnreadCountResult, GetUnreadMessagesCountParams>() {

    override suspend fun fetch(params: GetUnreadMessagesCountParams): Either<AppError, UnreadCountResult> {
        val found = participantFinder.findConversationsWithUser()
        if (found !is Either.Right) return Either.Left(AppError.Unexpected)
        val conversations = found.value.conversations
        val result = UnreadCountResult(count(conversations), found.value.didUserParticipate)
        conversations.forEach { conversation ->
            repository.attachListener(conversation) {
                val update = participantFinder.findConversationsWithUser()
                if (update is Either.Right) {
                    params.onUnreadMessagesCountChange(
                        count(update.value.conversations),
                        update.value.didUserParticipate,
                    )
                }
            }
        }
        return Either.Right(result)
    }

    private suspend fun count(conversations: List<Conversation>): Int =
        conversations.sumOf { (it.getUnreadMessagesCount() ?: 0L).toInt() }
}
