/*
 * Checks the upper price typed into minInput when that field loses focus. A valid value moves the
 * slider's upper thumb and is reported to the PriceRangeItem; an invalid one shows a toast and
 * restores the last stored upper value. It reads minInput because SliderTextSyncListener writes
 * the upper thumb there.
 */
package app.filter

import android.view.View
import android.widget.Toast

class MaxPriceFocusListener(
    private val holder: ContentViewHolder,
    val state: PriceRangeItem
) : View.OnFocusChangeListener {

    /**
     * Runs only on focus loss; focus gain is ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) return
        holder.binding.run {
            val priceFacet = state.range
            // Blank or non-numeric text counts as the facet max, and a blank field is also
            // refilled with it.
            val selectedValue = minInput.text.toString().toIntOrNull() ?: priceFacet.max
            val sliderValues = rangeSlider.values
            when {
                minInput.text.isNullOrBlank() -> minInput.setText(priceFacet.max.toString())
            }
            // Text restored on rejection: the stored upper bound, or the facet max when none is
            // stored.
            val minSelectedValue = state.selectedRange.second?.toString() ?: "${priceFacet.max}"
            when {
                selectedValue > priceFacet.max -> {
                    Toast.makeText(
                        root.context,
                        "MAX price must be lower then ${priceFacet.max}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    minInput.setText(minSelectedValue)
                }
                // Example: facet 0 to 500 with thumbs at 50 and 300; typing 50 or less is
                // rejected, while typing 200 moves the thumbs to 50 and 200.
                selectedValue <= sliderValues[0].toInt() -> {
                    Toast.makeText(
                        root.context,
                        "MAX price must be greater then ${sliderValues[0].toInt()}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    minInput.setText(minSelectedValue)
                }
                else -> {
                    rangeSlider.values = mutableListOf(sliderValues[0], selectedValue.toFloat())
                    // A lower thumb resting at the facet min is sent as null, while the typed
                    // upper value is sent as a number.
                    state.onPriceRangeChanged(
                        (if (sliderValues[0].toInt() == priceFacet.min) null else sliderValues[0].toInt()) to selectedValue
                    )
                }
            }
        }
    }
}
