// Stands for the Twilio Conversations service, which cannot be had here: keeps conversations,
// participants, messages, users and the users' device (FCM) tokens in memory for the clients of
// this process, and tells each client's listeners what changed in the conversations its user
// takes part in.
package com.twilio.conversations.internal

import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal class ConversationRecord(
    val sid: String,
    val uniqueName: String?,
    val friendlyName: String,
    val createdBy: String,
) {
    var attributes: Attributes = Attributes.DEFAULT
    val dateCreated = Date()
    @Volatile var dateUpdated = dateCreated
    val participants = LinkedHashMap<String, Participant>()
    val messages = ArrayList<Message>()
}

internal object ConversationsService {
    private val records = LinkedHashMap<String, ConversationRecord>()
    private val users = HashMap<String, User>()
    private val clients = CopyOnWriteArrayList<ConversationsClient>()
    private val fcmTokens = HashMap<String, String>()

    fun register(client: ConversationsClient) {
        clients.add(client)
        user(client.myIdentity)
    }

    fun unregister(client: ConversationsClient) {
        clients.remove(client)
    }

    fun user(identity: String): User = synchronized(users) { users.getOrPut(identity) { User(identity) } }

    /** The device token that the user's push notifications go to, the last one registered. */
    fun registerFcmToken(identity: String, token: String) = synchronized(fcmTokens) { fcmTokens[identity] = token }

    /**
     * Only one token is kept per identity, so a later registration from another device replaces
     * the earlier one. The Twilio service instead keeps a push binding for each device, so all of
     * a user's devices get the notifications.
     */
    fun fcmTokenOf(identity: String): String? = synchronized(fcmTokens) { fcmTokens[identity] }

    fun find(sidOrUniqueName: String): ConversationRecord? = synchronized(records) {
        records[sidOrUniqueName] ?: records.values.firstOrNull { it.uniqueName == sidOrUniqueName }
    }

    fun recordsOf(identity: String): List<ConversationRecord> = synchronized(records) {
        records.values.filter { synchronized(it) { identity in it.participants } }
    }

    fun create(friendlyName: String, createdBy: String): ConversationRecord {
        val record = ConversationRecord(newSid("CH"), null, friendlyName, createdBy)
        synchronized(records) { records[record.sid] = record }
        return record
    }

    /** Adds the participant unless that identity already is one; gives the new participant or null. */
    fun addParticipant(record: ConversationRecord, identity: String): Participant? {
        val participant = synchronized(record) {
            if (identity in record.participants) return null
            Participant(newSid("MB"), identity, record.sid, Date()).also { record.participants[identity] = it }
        }
        user(identity)
        clients.forEach { client ->
            if (client.myIdentity == identity) {
                val conversation = client.viewOf(record)
                client.notifyListeners { it.onConversationAdded(conversation) }
            } else if (isIn(record, client)) {
                client.viewIfAny(record.sid)?.notifyListeners { it.onParticipantAdded(participant) }
            }
        }
        return participant
    }

    fun addMessage(record: ConversationRecord, author: String, body: String?, attributes: Attributes): Message {
        val message = synchronized(record) {
            val participant = record.participants.getValue(author)
            val index = (record.messages.lastOrNull()?.messageIndex ?: -1) + 1
            Message(newSid("IM"), index, record.sid, participant, body, attributes, Date()).also {
                record.messages.add(it)
                record.dateUpdated = it.dateCreatedAsDate
            }
        }
        clients.filter { isIn(record, it) }.forEach { client ->
            val conversation = client.viewOf(record)
            conversation.notifyListeners { it.onMessageAdded(message) }
            client.notifyListeners { it.onConversationUpdated(conversation, Conversation.UpdateReason.LAST_MESSAGE) }
        }
        return message
    }

    fun setAllMessagesRead(record: ConversationRecord, identity: String) {
        val participant = synchronized(record) {
            val participant = record.participants.getValue(identity)
            participant.lastReadMessageIndex = record.messages.lastOrNull()?.messageIndex ?: participant.lastReadMessageIndex
            participant
        }
        clients.filter { isIn(record, it) }.forEach { client ->
            client.viewIfAny(record.sid)?.notifyListeners {
                it.onParticipantUpdated(participant, Participant.UpdateReason.LAST_READ_MESSAGE_INDEX)
            }
        }
    }

    fun userUpdated(user: User, reason: User.UpdateReason) {
        clients.filter { it.isSubscribedTo(user.identity) }.forEach { client ->
            client.notifyListeners { it.onUserUpdated(user, reason) }
        }
    }

    private fun isIn(record: ConversationRecord, client: ConversationsClient) =
        synchronized(record) { client.myIdentity in record.participants }

    private fun newSid(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "")
}
