package app.mapper

import address.regions.Converter
import items.RewardCategory
import app.result.RewardItem

/**
 * Exhaustive over the enum plus null, so a new Status value will not compile until it is mapped
 * here.
 */
class RewardStatusMapper : Converter<RewardItem, RewardCategory> {
    override fun convert(input: RewardItem): RewardCategory {
        return when (input.status) {
            RewardItem.Status.FIRST -> RewardCategory.Featured
            RewardItem.Status.SECOND -> RewardCategory.Standard
            RewardItem.Status.THIRD -> RewardCategory.Premium
            // A missing status falls back to Other instead of failing.
            null -> RewardCategory.Other
        }
    }
}
