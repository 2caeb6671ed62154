package app.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.util.TwilioException

/**
 * Reads messages of a conversation.
 */
object MessageRepository {
    /** The last count messages, oldest first; null when the client cannot give them. */
    suspend fun getLastMessages(conversation: Conversation, count: Int): List<Message>? =
        try {
            conversation.getLastMessages(count)
        } catch (e: TwilioException) {
            null
        }
}
