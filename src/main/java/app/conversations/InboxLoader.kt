package app.conversations

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.chat.ConversationRepository
import app.chat.MessageRepository
import app.conversation.mapping.ConversationMapper
import app.store3.ConversationPreview
import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.util.TwilioException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the chat inbox: the conversation of the user's favourite store and the user's other
 * conversations, each as a preview with its last message.
 */
class InboxLoader(
    private val conversationRepository: ConversationRepository,
    private val userProfile: UserProfile
) {

    class InboxResultModel(
        val otherConversations: List<ConversationPreview>,
        val myStoreConversation: ConversationPreview?
    )

    /** One result, then the flow completes; a failing chat client gives ServerError. */
    operator fun invoke(params: Unit): Flow<Either<AppError, InboxResultModel>> = flow {
        val result = try {
            val conversations = conversationRepository.getConversations()
            val myStore = conversations.firstOrNull { ConversationMapper.getStoreId(it) == userProfile.myStoreId }
            Either.Right(InboxResultModel(conversations.filter { it !== myStore }.map { preview(it) }, myStore?.let { preview(it) }))
        } catch (e: Exception) {
            // The chat client failed or never started (no token, no user).
            Either.Left(AppError.ServerError)
        }
        emit(result)
    }

    /**
     * The last message and its time, when there is one; a conversation whose unread count is not
     * known yet counts as read.
     */
    private suspend fun preview(conversation: Conversation): ConversationPreview {
        val lastMessage = MessageRepository.getLastMessages(conversation, 1)?.lastOrNull()
        val unread = try {
            conversation.getUnreadMessagesCount()
        } catch (e: TwilioException) {
            null
        }
        return ConversationPreview(
            conversation.friendlyName,
            lastMessage?.body.orEmpty(),
            lastMessage?.dateCreatedAsDate?.time ?: 0L,
            conversation.sid,
            (unread ?: 0L) > 0L
        )
    }
}
