package app.mapper

import address.regions.Converter
import feed.items.RewardCategory
import app.result.RewardItem

/**
 * The kind of reward from extra_data's campaign_category, read as the home feed's RewardsMapper
 * reads it.
 */
class RewardStatusMapper : Converter<RewardItem, RewardCategory> {
    override fun convert(input: RewardItem): RewardCategory {
        return when (input.extraData?.get("campaign_category")) {
            "reward_physical" -> RewardCategory.Physical
            "reward_digital" -> RewardCategory.Digital
            "reward_gain access" -> RewardCategory.GainAccess
            // A missing or other value falls back to Other instead of failing.
            else -> RewardCategory.Other
        }
    }
}
