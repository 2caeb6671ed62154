package app.profile2

import app.result.RedeemedReward
import address.regions.Converter

/**
 * Converts a RedeemedReward to its equivalent RewardHistoryItem
 */
class RewardItemMapper : Converter<RedeemedReward, RewardHistoryItem> {

    /**
     * Convert a RedeemedReward into a RewardHistoryItem
     */
    override fun convert(input: RedeemedReward): RewardHistoryItem {
        // Fields copy one to one. image becomes imageUrl, and url becomes downloadUrl, which may
        // be null.
        return RewardHistoryItem(
            title = input.title,
            imageUrl = input.image,
            pointsRedeemed = input.pointsRedeemed,
            quantity = input.quantity,
            isDigitalDownload = input.isDigitalDownload,
            downloadUrl = input.url,
        )
    }
}
