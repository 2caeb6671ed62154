package app.store3

/**
 * One row of a conversation's message list. [type] picks the row layout, and [messageId] tells
 * rows apart when the list changes.
 */
sealed class ConversationSummary(val type: ViewType) {

    abstract fun messageId(): String

    enum class ViewType { OUR_MESSAGE, THEIR_MESSAGE, CLOSED_MESSAGE, STARTING_MESSAGE }

    /**
     * A message the user sent. [timeHidden] is set for a message that follows another of the
     * user's within a minute, so the group shows one time.
     */
    data class OurMessage(
        val id: String,
        val text: String,
        val timestamp: Long,
        val timeHidden: Boolean,
        val linkPreview: LinkPreviewModel?,
        val linkRanges: List<Pair<Int, Int>>,
    ) : ConversationSummary(ViewType.OUR_MESSAGE) {
        override fun messageId(): String = id
    }

    /**
     * A message from the store. [hideHeader] is set for a message that follows another of the
     * same sender within a minute, so the group shows one header.
     */
    data class TheirMessage(
        val id: String,
        val text: String,
        val senderId: String,
        val senderName: String,
        val timestamp: Long,
        val hideHeader: Boolean,
        val linkPreview: LinkPreviewModel?,
        val linkRanges: List<Pair<Int, Int>>,
    ) : ConversationSummary(ViewType.THEIR_MESSAGE) {
        override fun messageId(): String = id
    }

    /** The first row of a conversation: who started it. */
    data class StartingMessage(val senderName: String) : ConversationSummary(ViewType.STARTING_MESSAGE) {
        override fun messageId(): String = "starting_message"
    }

    /** The last row of a conversation that was closed. */
    object ClosedMessage : ConversationSummary(ViewType.CLOSED_MESSAGE) {
        override fun messageId(): String = "closed_message"
    }
}
