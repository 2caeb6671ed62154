/*
 * Loads all conversations and reports whether the current user sent any of their recent messages.
 * execute delegates to findConversationsWithUser, which returns Right with the sorted list and
 * that flag, or Left(ConversationListState.Empty) when an IllegalStateException is thrown.
 */
package app.conversations

import app.chat.ConversationRepository
import app.store3.ConversationListState
import model2.UseCase
import address.regions.Either
import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.getLastMessages

class ConversationParticipantFinder(
    private val repository: ConversationRepository
) : UseCase<Unit, Either<ConversationListState, ConversationParticipantFinder.GetAllConversationResult>>() {

    data class GetAllConversationResult(
        val conversations: List<Conversation>,
        val didUserParticipate: Boolean
    )

    override suspend fun execute(params: Unit): Either<ConversationListState, GetAllConversationResult> {
        return findConversationsWithUser()
    }

    suspend fun findConversationsWithUser(): Either<ConversationListState, GetAllConversationResult> {
        try {
            // Sorted ascending, so the least recently updated conversation comes first, and the
            // returned list keeps this order.
            val conversations = repository.getConversations().sortedBy { it.dateUpdatedAsDate }
            val myIdentity = repository.myIdentity2()
            // The last messages of every conversation are checked, even after a match
            var didParticipate = false
            conversations.forEach { conversation ->
                conversation.getLastMessages(50).forEach {
                    if (it.participant.identity == myIdentity) {
                        didParticipate = true
                    }
                }
            }
            return Either.Right(GetAllConversationResult(conversations, didParticipate))
        } catch (ise: IllegalStateException) {
            // Only IllegalStateException is turned into Empty; any other exception from the
            // repository or the message lookup reaches the caller.
            return Either.Left(ConversationListState.Empty)
        }
    }
}
