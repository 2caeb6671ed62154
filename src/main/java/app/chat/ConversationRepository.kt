package app.chat

import address.regions.UserProfile
import app.checkin2.StoreRepository
import app.conversation.mapping.ConversationMapper
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.createConversation
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.join
import com.twilio.conversations.extensions.sendMessage
import com.twilio.conversations.extensions.setAttributes
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The user's chat conversations, through the Twilio client that TwilioClientInitializer makes.
 * Every call waits for that client first, so it may time out or be cancelled with it.
 */
class ConversationRepository(
    private val initializer: TwilioClientInitializer,
    private val userProfile: UserProfile,
    private val storeRepository: StoreRepository
) {
    /** The conversations the user takes part in. */
    suspend fun getConversations(): List<Conversation> = initializer.awaitClient().myConversations

    /** The chat identity of the signed-in user. */
    suspend fun myIdentity2(): String = initializer.awaitClient().myIdentity

    /** The conversation of that sid; a null or unknown sid throws TwilioException. */
    suspend fun findConversation(conversationSid: String?): Conversation =
        initializer.awaitClient().getConversation(conversationSid.orEmpty())

    /**
     * Runs onUpdate with the conversation, on the initializer's scope, each time a message is
     * added to it.
     */
    fun attachListener(conversation: Conversation, onUpdate: suspend (Conversation) -> Unit) {
        conversation.addListener(object : ConversationListener {
            override fun onMessageAdded(message: Message) {
                initializer.scope.launch { onUpdate(conversation) }
            }
        })
    }

    /** Sends text with the JSON object as the message attributes; a failed send throws TwilioException. */
    suspend fun sendMessage(conversationSid: String, text: String, messageJsonObject: JSONObject): Message =
        findConversation(conversationSid).sendMessage {
            setBody(text)
            setAttributes(Attributes(messageJsonObject))
        }

    /**
     * The user's conversation with the user's store: the one there is, or a new one that the user
     * has joined, named after the store, with the store's id among its attributes (as
     * ConversationMapper reads a conversation's name and store).
     */
    suspend fun createConversation(): Conversation {
        val storeId = userProfile.myStoreId.orEmpty()
        getConversations().firstOrNull { ConversationMapper.getStoreId(it) == storeId }?.let { return it }
        val conversation = initializer.awaitClient().createConversation(storeRepository.getStoreName(storeId))
        conversation.setAttributes(Attributes(JSONObject().put("store_id", storeId)))
        conversation.join()
        return conversation
    }
}
