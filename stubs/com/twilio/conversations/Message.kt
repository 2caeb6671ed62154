// Stands for com.twilio.conversations.Message of the Twilio Conversations SDK (not served here):
// one message of a conversation, as sent.
package com.twilio.conversations

import java.util.Date

class Message internal constructor(
    val sid: String,
    val messageIndex: Long,
    val conversationSid: String,
    val participant: Participant,
    val body: String?,
    val attributes: Attributes,
    val dateCreatedAsDate: Date,
) {
    val author: String get() = participant.identity
    val participantSid: String get() = participant.sid

    enum class UpdateReason { BODY, ATTRIBUTES }
}
