package app.activity

import java.util.Collections

/**
 * The rewards data kept in memory between screens: [favoriteIds] holds the ids of the user's
 * favourite rewards, newest first.
 */
class ActivityRepository {
    val favoriteIds: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Drops what is kept, so that the next load fetches it again. */
    fun invalidate() {
        favoriteIds.clear()
    }
}
