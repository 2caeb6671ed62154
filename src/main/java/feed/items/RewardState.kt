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

    /**
     * The states under the names the feed's reward mapper gives them: low stock is [Limited],
     * expiring soon is [Remaining] (days left), and a new or any other reward is [Available].
     */
    companion object {
        fun LowStock(count: Int): RewardState = Limited(count)
        fun ExpiringSoon(days: Int): RewardState = Remaining(days)
        val New: RewardState get() = Available
        val Regular: RewardState get() = Available
    }
}
