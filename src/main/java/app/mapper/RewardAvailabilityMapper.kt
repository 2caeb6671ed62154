package app.mapper

import address.regions.Converter
import feed.items.RewardState
import app.result.RewardItem
import java.util.concurrent.TimeUnit

class RewardAvailabilityMapper : Converter<RewardItem, RewardState> {

    override fun convert(input: RewardItem): RewardState {
        val availableQuantity = input.totalQuantity
        val currentQuantity = input.currentQuantity

        // Branch order matters: SoldOut is tested before LowStock because 0 also satisfies <= 10.
        return when {
            // Sold Out: 0 available when limited quantity
            currentQuantity == 0 && availableQuantity > 0 -> RewardState.SoldOut

            // Low Stock: 10 or fewer remaining when limited quantity
            currentQuantity <= 10 && availableQuantity > 0 -> RewardState.Limited(currentQuantity)

            // Expiring Soon: reward ends within 2 days (not open ended)
            !input.isOpenEnded && (input.endDate?.let { endDate ->
                val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                // Times are in epoch seconds and toDays truncates, so 2 days 23 hours counts as 2;
                // a past end date gives a negative number, which also passes.
                TimeUnit.SECONDS.toDays(endDate - now).toInt()
            }
                ?: Int.MAX_VALUE) <= 2 -> {
                RewardState.Remaining(
                    input.endDate?.let { endDate ->
                        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                        TimeUnit.SECONDS.toDays(endDate - now).toInt()
                    } ?: Int.MAX_VALUE
                )
            }

            // New: started within the last 10 days
            TimeUnit.SECONDS.toDays(
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - input.startDate
            ) < 10 -> RewardState.Available

            // Otherwise: Available
            else -> RewardState.Available
        }
    }
}
