package app.feed

import app.result.RewardItem

/**
 * Returns a new sorted list and leaves the receiver untouched. sortedWith is stable, so items with
 * equal keys keep their input order.
 */
fun Collection<RewardItem>.sort(sortOption: SortOption): Collection<RewardItem> {
    return when (sortOption) {
        SortOption.PointsHighToLow -> sortedWith { a, b ->
            compareValues(b.numberOfPoints, a.numberOfPoints)
        }
        SortOption.PointsLowToHigh -> sortedWith { a, b ->
            compareValues(a.numberOfPoints, b.numberOfPoints)
        }
        SortOption.DateNewestToOldest -> sortedWith { a, b ->
            compareValues(b.dateStart, a.dateStart)
        }
        SortOption.DateOldestToNewest -> sortedWith { a, b ->
            compareValues(a.dateStart, b.dateStart)
        }
        // Both names are lowercased, so case does not affect order: "apple" sorts before "Banana".
        SortOption.NameAToZ -> sortedWith { a, b ->
            compareValues(a.name.lowercase(), b.name.lowercase())
        }
        SortOption.NameZToA -> sortedWith { a, b ->
            compareValues(b.name.lowercase(), a.name.lowercase())
        }
        SortOption.QuantityHighToLow -> sortedWith { a, b ->
            val aQty = a.totalQuantity - a.currentQuantity
            val bQty = b.totalQuantity - b.currentQuantity
            compareValues(bQty, aQty)
        }
    }
}
