package app.store3

/**
 * The favorite store as the store chat's header shows it: [title] its name, [status] the line
 * under it, whether it is open now and offers curbside pickup, and [closesAt] when it closes
 * (null when not known).
 */
data class UserFavoriteStoreChatDetails(
    @JvmField val title: String,
    @JvmField val status: String,
    @JvmField val isOpen: Boolean,
    @JvmField val isCurbsideAvailable: Boolean,
    @JvmField val closesAt: String? = null
)
