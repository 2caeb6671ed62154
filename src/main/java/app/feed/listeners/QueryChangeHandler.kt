package app.feed.listeners

/** What picking a suggested search term does with that term. */
fun interface QueryChangeHandler {
    fun invoke(query: String)
}
