// Stands for com.twilio.conversations.Participant of the Twilio Conversations SDK (not served
// here): a member of a conversation, with how far it has read.
package com.twilio.conversations

import java.util.Date

class Participant internal constructor(
    val sid: String,
    val identity: String,
    val conversationSid: String,
    val dateCreatedAsDate: Date,
) {
    var attributes: Attributes = Attributes.DEFAULT
        internal set

    /** Index of the last message this participant has read; null until it reads for the first time. */
    var lastReadMessageIndex: Long? = null
        internal set

    enum class UpdateReason { ATTRIBUTES, LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP }
}
