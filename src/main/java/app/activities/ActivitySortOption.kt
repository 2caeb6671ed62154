package app.activities

/**
 * The orders an activity list can be sorted in: by date (newest or oldest first), by points (high
 * or low first) or by name (A to Z or Z to A).
 */
enum class ActivitySortOption {
    NEWEST,
    OLDEST,
    HIGH_PTS,
    LOW_PTS,
    NAME_ASC,
    NAME_DESC,
}
