// Stands for com.twilio.conversations.ConversationListener of the Twilio Conversations SDK (not
// served here): events of one conversation, delivered on the thread that created the client.
package com.twilio.conversations

interface ConversationListener {
    fun onMessageAdded(message: Message) {}
    fun onParticipantAdded(participant: Participant) {}
    fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {}
    fun onSynchronizationChanged(conversation: Conversation) {}
}
