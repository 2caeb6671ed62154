package app.feed3

/**
 * The user's favorite store as the home feed's banner and store cards show it: [title] is the
 * store's name, [status] the line under it that is coloured by [isOpen] (its opening hours),
 * [title2] an optional further line (the card hides its row when empty) and [image] a drawable
 * (0 for none). [chatEnabled] shows the store chat's unread counter ([unreadMessagesCount]) and the
 * chat reminder; [showShopNowButton] the banner's action button.
 */
data class MyFavoriteStoreFeedItem(
    @JvmField val title: String,
    @JvmField val status: String,
    @JvmField val image: Int,
    @JvmField val isOpen: Boolean,
    @JvmField val chatEnabled: Boolean = false,
    @JvmField val showShopNowButton: Boolean,
    @JvmField val isMyTopPick: Boolean,
    @JvmField val unreadMessagesCount: Int = 0,
    @JvmField val title2: String? = null,
    /** The store's id, which tells two store rows apart. */
    @JvmField val id: String? = null
) {
    /** Whether the feed banner shows its chat reminder: when the store's chat is enabled. */
    val isChatBannerVisible: Boolean get() = chatEnabled
}
