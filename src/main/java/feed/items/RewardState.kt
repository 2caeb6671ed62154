package feed.items

/**
 * How a reward card offers its reward, as its add button shows it: hidden, sold out, limited
 * ("Only [count] left"), available ("Redeem"), or [count] remaining.
 */
sealed class RewardState {
    object Hidden : RewardState()
    object SoldOut : RewardState()
    data class Limited(val count: Int) : RewardState()
    object Available : RewardState()
    data class Remaining(val count: Int) : RewardState()
}
