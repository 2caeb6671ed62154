/*
 * Maps a reward type filter to a label item key through CapitalizedItemMapper, casting the result.
 */
package app.rewards

import app.feed.RewardTypeFilter
import carousel.mapper.CapitalizedItemMapper

class RewardsLoadResultMapper : ((RewardTypeFilter) -> ItemKey.LabelItemKey) {
    override fun invoke(p1: RewardTypeFilter): ItemKey.LabelItemKey {
        val item = CapitalizedItemMapper.map(p1)
        return item as ItemKey.LabelItemKey
    }
}
