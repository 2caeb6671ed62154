package app.conversation.mapping

import app.store3.MessageUiModel
import com.twilio.conversations.Message

/** Orders messages oldest first. */
class SortedMessageComparator : Comparator<MessageUiModel> {
    override fun compare(a: MessageUiModel, b: MessageUiModel): Int = a.timestamp.compareTo(b.timestamp)
}

/** buildConversationDto's name for the same order. */
typealias MessageUiModelComparator = SortedMessageComparator

/** The sent message as the conversation screen shows it (SendMessageUseCase). */
fun Message.toMessageDto(currentIdentity: String): MessageUiModel = ConversationMapper.toMessageDto(this, currentIdentity)
