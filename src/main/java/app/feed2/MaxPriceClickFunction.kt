package app.feed2

import app.commerce.FilterStateLambda.FilterSectionLambda.RemovePriceRangeFilterRef

/** Removes the upper bound of the price filter (its chip's close icon). */
class MaxPriceClickFunction(private val callback: RemovePriceRangeFilterRef, private val price: Int) : () -> Unit {
    override fun invoke() {
        callback(null, price)
    }
}
