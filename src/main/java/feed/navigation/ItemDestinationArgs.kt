package feed.navigation

/**
 * ItemViewDestination by the names the earn detail passes: the activity, its image and the
 * screen to return to. showBackButton is left at its default (mask bit 8), so the back button is
 * hidden.
 */
fun ItemViewDestination(corporateActivityId: String, imageUrl: String?, parentNavDest: String): ItemViewDestination =
    ItemViewDestination(8, corporateActivityId, imageUrl, parentNavDest)

