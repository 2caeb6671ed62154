package app.feed

/**
 * Keeps the rewards whose points lie between [min] and [max], both inclusive; with no [max] the
 * range is open above [min].
 */
data class RewardPointRangeFilter(val min: Int, val max: Int?) : ItemModel

/** Keeps the rewards that started at most [days] whole days ago. */
data class NewestFilter(val days: Int) : ItemModel

/** Keeps the rewards by whether the user can redeem them now. */
enum class RedeemStatus : ItemModel {
    /** The user has enough points for the reward. */
    REDEEMABLE,
}
