package app.profile3

/**
 * The member tier reached by total points, lowest first; [pointsRequired] is the total from which
 * it holds (ProfileEditViewModel.buildSummary's thresholds).
 */
enum class SizeTier(val pointsRequired: Int) {
    ROOKIE(0),
    NOVICE(2000),
    AMATEUR(10000),
    FLOW(25000),
    PRO(50000),
    LEGEND(100000);

    /** The tier above this one; none above the top one. */
    fun next(): SizeTier? = entries.getOrNull(ordinal + 1)
}
