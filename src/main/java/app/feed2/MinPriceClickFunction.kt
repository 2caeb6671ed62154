package app.feed2

import app.commerce.FilterStateLambda.FilterSectionLambda.RemovePriceRangeFilterRef

/** Removes the lower bound of the price filter (its chip's close icon). */
class MinPriceClickFunction(private val callback: RemovePriceRangeFilterRef, private val price: Int) : () -> Unit {
    override fun invoke() {
        callback(price, null)
    }
}
