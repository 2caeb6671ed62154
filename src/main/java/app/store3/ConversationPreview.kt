/*
 * Summarises one conversation for listing.
 */
package app.store3

data class ConversationPreview(
    val conversationName: String,
    val lastMessage: String,
    val timeUpdated: Long,
    val conversationId: String,
    val hasUnreadMessages: Boolean
) {
    /**
     * Placeholder for an unstarted chat: fixed prompt, time 0, empty identifier, nothing unread.
     */
    constructor(conversationName: String) : this(
        conversationName,
        lastMessage = "Start chat with your store!",
        0L,
        "",
        hasUnreadMessages = false
    )
}
