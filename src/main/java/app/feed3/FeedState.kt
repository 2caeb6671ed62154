package app.feed3

/**
 * The favorite store's chat state on the home feed: how many messages are unread.
 */
data class FeedState(val unreadCount: Int)
