package app.feed

/**
 * The orders a reward list can be sorted in: by date (newest or oldest first), by points (high or
 * low first), by name (A to Z or Z to A), or hottest (most redeemed) first.
 */
enum class RewardSorting {
    NEWEST,
    OLDEST,
    HIGH_PTS,
    LOW_PTS,
    NAME_ASC,
    NAME_DESC,
    HOTTEST,
}

/** The name ItemCountLoader gives the reward sort orders. */
typealias SortingOption = RewardSorting
