/*
 * Checks the lower price typed into maxInput when that field loses focus. SliderTextSyncListener
 * fills maxInput from the lower thumb. A valid value moves that thumb and is reported to the
 * PriceRangeItem; an invalid one shows a toast and restores the stored lower bound.
 */
package app.filter

import android.view.View
import android.widget.Toast

class MinPriceFocusListener(
    private val holder: ContentViewHolder,
    private val state: PriceRangeItem
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus)
            return

        holder.binding.run {
            val priceFacet = state.range
            // Blank or non-numeric text counts as the facet min, and a blank field is also
            // refilled with it.
            val selectedValue = maxInput.text.toString().toIntOrNull() ?: priceFacet.min
            when {
                maxInput.text.isNullOrBlank() -> maxInput.setText(priceFacet.min.toString())
            }
            val sliderValues = rangeSlider.values
            // Text restored on rejection: the stored lower bound, or the facet min when none is
            // stored.
            val maxSelectedValue = state.selectedRange.first?.toString() ?: "${priceFacet.min}"

            when {
                selectedValue < priceFacet.min -> {
                    Toast.makeText(
                        root.context,
                        "MIN price must be greater then ${priceFacet.min}",
                        Toast.LENGTH_SHORT
                    ).show()
                    maxInput.setText(maxSelectedValue)
                }
                // Example: thumbs at 50 and 300; a value of 300 or more is rejected, while 120
                // moves the thumbs to 120 and 300.
                selectedValue >= sliderValues[1].toInt() -> {
                    Toast.makeText(
                        root.context,
                        "MIN price must be lower then ${sliderValues[1].toInt()}",
                        Toast.LENGTH_SHORT
                    ).show()
                    maxInput.setText(maxSelectedValue)
                }
                else -> {
                    rangeSlider.values = mutableListOf(selectedValue.toFloat(), sliderValues[1])
                    // An upper thumb resting at the facet max is sent as null.
                    state.onPriceRangeChanged(
                        selectedValue to (if (sliderValues[1].toInt() == priceFacet.max) null else sliderValues[1].toInt())
                    )
                }
            }
        }
    }
}
