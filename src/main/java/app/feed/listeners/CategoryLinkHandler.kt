package app.feed.listeners

/** What a tap on the browse link of a search without results does. */
fun interface CategoryLinkHandler {
    fun invoke()
}
