/*
 * Orders reward items by one of seven RewardSorting options. Each branch returns a new sorted list
 * and leaves the receiver unchanged. The RewardSorter object only forwards to this extension.
 */
package app.feed

import app.result.RewardItem

fun Collection<RewardItem>.sort(sortOption: RewardSorting): Collection<RewardItem> {
    return when (sortOption) {
        // Descending order comes from swapping the arguments to compareValues. Because
        // compareValues ranks null lowest, nulls come last in descending sorts and first in
        // ascending ones. sortedWith is stable, so ties keep their input order.
        RewardSorting.HIGH_PTS -> sortedWith { a, b ->
            compareValues(b.numberOfPoints, a.numberOfPoints)
        }
        RewardSorting.LOW_PTS -> sortedWith { a, b ->
            compareValues(a.numberOfPoints, b.numberOfPoints)
        }
        RewardSorting.NEWEST -> sortedWith { a, b ->
            compareValues(b.dateStart, a.dateStart)
        }
        RewardSorting.OLDEST -> sortedWith { a, b ->
            compareValues(a.dateStart, b.dateStart)
        }
        // Names are lowercased on both sides, so the comparison ignores case.
        RewardSorting.NAME_ASC -> sortedWith { a, b ->
            compareValues(a.name.lowercase(), b.name.lowercase())
        }
        RewardSorting.NAME_DESC -> sortedWith { a, b ->
            compareValues(b.name.lowercase(), a.name.lowercase())
        }
        // Ranks by units claimed, which is total minus current. For example, total 100 with
        // current 40 gives 60, which sorts ahead of an item with 30.
        RewardSorting.HOTTEST -> sortedWith { a, b ->
            val aQty = a.totalQuantity - a.currentQuantity
            val bQty = b.totalQuantity - b.currentQuantity
            compareValues(bQty, aQty)
        }
    }
}

/** Sorts a reward list in the order a GetRewardsParams asks for. */
object RewardSorter {
    fun sort(rewards: Collection<RewardItem>, sorting: RewardSorting): Collection<RewardItem> = rewards.sort(sorting)
}
