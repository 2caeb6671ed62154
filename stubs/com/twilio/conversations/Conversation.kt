// Stands for com.twilio.conversations.Conversation of the Twilio Conversations SDK (not served
// here): one client's view of a conversation that the stand-in service keeps in memory.
package com.twilio.conversations

import com.twilio.conversations.internal.ConversationRecord
import com.twilio.conversations.internal.ConversationsService
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class Conversation internal constructor(
    private val client: ConversationsClient,
    internal val record: ConversationRecord,
) {
    private val listeners = CopyOnWriteArrayList<ConversationListener>()

    val sid: String get() = record.sid
    val uniqueName: String? get() = record.uniqueName
    val friendlyName: String get() = record.friendlyName
    val attributes: Attributes get() = record.attributes
    val createdBy: String get() = record.createdBy
    val dateCreatedAsDate: Date get() = record.dateCreated
    val dateUpdatedAsDate: Date get() = record.dateUpdated
    val lastMessageIndex: Long? get() = synchronized(record) { record.messages.lastOrNull()?.messageIndex }
    val lastMessageDate: Date? get() = synchronized(record) { record.messages.lastOrNull()?.dateCreatedAsDate }
    val participantsList: List<Participant> get() = synchronized(record) { record.participants.values.toList() }

    fun getParticipantByIdentity(identity: String): Participant? = synchronized(record) { record.participants[identity] }

    fun addListener(listener: ConversationListener) { listeners.add(listener) }
    fun removeListener(listener: ConversationListener) { listeners.remove(listener) }
    fun removeAllListeners() { listeners.clear() }

    /** Makes this client's user a participant. */
    fun join(listener: StatusListener) {
        val error = client.unusable()
        // Every callback here, onError as well as onSuccess, runs on the caller's thread before
        // the method returns; the SDK calls it later, once the service has answered.
        if (error != null) return listener.onError(error)
        ConversationsService.addParticipant(record, client.myIdentity)
        listener.onSuccess()
    }

    /** Replaces the conversation's attributes. */
    fun setAttributes(attributes: Attributes, listener: StatusListener) {
        val error = client.unusable()
        if (error != null) return listener.onError(error)
        // The new attributes are stored without telling any client through onConversationUpdated
        // with ATTRIBUTES, whereas the Twilio service reports the change to the participants'
        // clients.
        record.attributes = attributes
        listener.onSuccess()
    }

    fun addParticipantByIdentity(identity: String, attributes: Attributes?, listener: StatusListener) {
        val error = client.unusable()
        if (error != null) return listener.onError(error)
        // An identity that is already a participant makes addParticipant give null, yet the call
        // still ends in onSuccess; the Twilio service refuses to add a participant twice, and the
        // SDK reports that through onError.
        ConversationsService.addParticipant(record, identity)?.let { if (attributes != null) it.attributes = attributes }
        listener.onSuccess()
    }

    fun prepareMessage(): MessageBuilder = MessageBuilder()

    /** The last count messages, oldest first. */
    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) {
        val error = client.unusable()
        if (error != null) return listener.onError(error)
        listener.onSuccess(synchronized(record) { record.messages.takeLast(count) })
    }

    /** Messages after this user's read horizon; null while the user has never set one. */
    fun getUnreadMessagesCount(listener: CallbackListener<Long?>) {
        val error = client.unusable()
        if (error != null) return listener.onError(error)
        val count = synchronized(record) {
            val me = record.participants[client.myIdentity]
            me?.lastReadMessageIndex?.let { read -> record.messages.count { it.messageIndex > read }.toLong() }
        }
        listener.onSuccess(count)
    }

    /** Moves this user's read horizon to the last message; gives the unread count left, 0. */
    fun setAllMessagesRead(listener: CallbackListener<Long>) {
        val error = client.unusable() ?: if (getParticipantByIdentity(client.myIdentity) == null) notParticipant() else null
        if (error != null) return listener.onError(error)
        ConversationsService.setAllMessagesRead(record, client.myIdentity)
        listener.onSuccess(0)
    }

    internal fun notifyListeners(event: (ConversationListener) -> Unit) {
        client.post { listeners.forEach(event) }
    }

    private fun notParticipant() =
        ErrorInfo(ErrorReason.NotParticipant, 403, 50411, "User ${client.myIdentity} is not a participant of conversation $sid")

    /** A message to send: body and attributes, then buildAndSend. */
    inner class MessageBuilder internal constructor() {
        private var body: String? = null
        private var attributes: Attributes = Attributes.DEFAULT

        fun setBody(body: String?): MessageBuilder = apply { this.body = body }
        fun setAttributes(attributes: Attributes): MessageBuilder = apply { this.attributes = attributes }

        /** Adds the message to the conversation, from this client's user, who must be a participant. */
        fun buildAndSend(listener: CallbackListener<Message>) {
            val error = client.unusable() ?: if (getParticipantByIdentity(client.myIdentity) == null) notParticipant() else null
            if (error != null) return listener.onError(error)
            listener.onSuccess(ConversationsService.addMessage(record, client.myIdentity, body, attributes))
        }
    }

    enum class UpdateReason {
        STATE, ATTRIBUTES, FRIENDLY_NAME, UNIQUE_NAME, LAST_MESSAGE, LAST_READ_MESSAGE_INDEX, NOTIFICATION_LEVEL
    }
}
