package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.chat.ConversationRepository
import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.getUnreadMessagesCount
import java.util.concurrent.ConcurrentHashMap

/**
 * Counts the unread messages of the user's conversations (a conversation without a read horizon
 * counts 0). It then listens to each conversation (once per use case, however often it runs)
 * and hands every new count to the callback of the latest run.
 */
class GetUnreadMessagesCountUseCase(
    private val repository: ConversationRepository,
    private val participantFinder: ConversationParticipantFinder,
) : AsyncTask<UnreadCountResult, GetUnreadMessagesCountParams>() {

    private val listenedSids: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile private var onChange: (Int, Boolean) -> Unit = { _, _ -> }

    override suspend fun fetch(params: GetUnreadMessagesCountParams): Either<AppError, UnreadCountResult> {
        val found = participantFinder.findConversationsWithUser()
        if (found !is Either.Right) return Either.Left(AppError.Unexpected)
        val conversations = found.value.conversations
        val result = UnreadCountResult(count(conversations), found.value.didUserParticipate)
        onChange = params.onUnreadMessagesCountChange
        conversations.filter { listenedSids.add(it.sid) }.forEach { conversation ->
            repository.attachListener(conversation) {
                val update = participantFinder.findConversationsWithUser()
                if (update is Either.Right) {
                    onChange(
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
