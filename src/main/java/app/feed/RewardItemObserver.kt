package app.feed

import app.catalog.RewardDetailItem

/**
 * The app module registers this as a factory; RewardDetailViewModel2 holds one. The detail screen
 * observes the reward it shows ([observe]); an update of that reward ([itemUpdated]) is passed on
 * to the screen's handler. Updates of other rewards are ignored.
 */
class RewardItemObserver {
    private var rewardId: String? = null
    private var onUpdate: ((RewardDetailItem) -> Unit)? = null

    /** Observes the reward [rewardId]; a later call replaces the earlier reward and handler. */
    fun observe(rewardId: String, onUpdate: (RewardDetailItem) -> Unit) {
        this.rewardId = rewardId
        this.onUpdate = onUpdate
    }

    /** Passes [item] on when it is the observed reward. */
    fun itemUpdated(item: RewardDetailItem) {
        if (item.id == rewardId) onUpdate?.invoke(item)
    }
}
