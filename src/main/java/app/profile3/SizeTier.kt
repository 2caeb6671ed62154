package app.profile3

/**
 * The member tier reached by total points, lowest first.
 */
enum class SizeTier {
    ROOKIE,
    NOVICE,
    AMATEUR,
    FLOW,
    PRO,
    LEGEND
}
