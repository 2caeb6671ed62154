package app.pairs

import app.result.RedeemedReward
import app.result.RewardItem

/**
 * The redeemed-id list is rebuilt for every item, so cost is items × redeemed. Input order is
 * kept.
 */
internal fun excludeRedeemed(r:ArrayList<RewardItem>,redeemedRewards:List<RedeemedReward>):ArrayList<RewardItem>{return r.filter{rx->rx.rewardId !in redeemedRewards.map{it.rewardId}}.toCollection(ArrayList<RewardItem>())}

/** The rewards list without the rewards already redeemed (a Koin single, see ListDefinitions). */
class RewardFilter {
    fun excludeRedeemed(rewardItems: List<RewardItem>, redeemedIds: List<RedeemedReward>): List<RewardItem> = app.pairs.excludeRedeemed(ArrayList(rewardItems), redeemedIds)
}
