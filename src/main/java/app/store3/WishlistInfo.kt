package app.store3

/**
 * The user's wishlist as the favorites sync returns it: its id, its name and the code it is shared
 * under (either may be missing).
 */
data class WishlistInfo(
    val listId: String,
    val listName: String?,
    val shareId: String?
)
