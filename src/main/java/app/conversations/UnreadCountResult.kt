package app.conversations

/**
 * The unread messages of all the user's chat conversations, and whether the user has sent any
 * message in them.
 */
data class UnreadCountResult(
    @JvmField val unreadMessagesCount: Int,
    @JvmField val didUserSendAnyMessages: Boolean,
)
