package app.overlay

/** The session recorder's checks of the running app, as the view scanner calls them. */
object ActivityTracker {

    /** Whether the class [name] is on the app's class path (an optional library's view, say). */
    @JvmStatic
    fun isClassAvailable(name: String): Boolean =
        try {
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
