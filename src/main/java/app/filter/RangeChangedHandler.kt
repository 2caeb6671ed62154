/*
 * Turns a price range from the slider or the inputs into the panel's selected price, storing a
 * bound as null when it equals the matching limit of panelData.priceRange, then refreshes the
 * price filter and the count.
 */
package app.filter

class RangeChangedHandler(
    private val receiver: FilterPanelState
) : (Pair<Int?, Int?>) -> Unit {
    override fun invoke(range: Pair<Int?, Int?>) {
        val panelData = receiver.panelData
        val first = range.first
        val firstValue: Int?
        if (first != null) {
            val priceRange = panelData.priceRange
            // A bound equal to the range limit counts as "not set"
            if (priceRange == null || first != priceRange.min) {
                // For example, with a price range of 0 to 1000, input (0, 600) stores (null, 600);
                // with no price range both values are kept.
                firstValue = first
            } else {
                firstValue = null
            }
        } else {
            firstValue = null
        }
        val second = range.second
        val secondValue: Int?
        if (second != null) {
            val priceRange2 = panelData.priceRange
            if (priceRange2 == null || second != priceRange2.max) {
                secondValue = second
            } else {
                secondValue = null
            }
        } else {
            secondValue = null
        }
        receiver.selectedPrice = Pair(firstValue, secondValue)
        receiver.refreshPriceFilter()
        receiver.refreshCount()
    }
}
