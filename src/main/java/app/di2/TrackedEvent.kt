package app.di2

/** An event of the feed that is tracked for the user. */
sealed class TrackedEvent {
    /** A check-in activity of the feed: its id, its campaign's category and its points. */
    data class ActivityCheckin(val activityId: Int, val category: String, val points: Int) : TrackedEvent()
}
