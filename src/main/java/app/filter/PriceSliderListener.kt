/*
 * When a drag on the range slider ends, reports both thumbs to the PriceRangeItem. A thumb resting
 * at the facet's min or max is sent as null. Drag start is ignored.
 */
package app.filter

import com.google.android.material.slider.RangeSlider

class PriceSliderListener(
    private val state: PriceRangeItem
) : RangeSlider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        val newRange = slider.values
        val range = this.state.range
        this.state.onPriceRangeChanged(
            (if (newRange[0].toInt() == range.min) null else newRange[0].toInt()) to (if (newRange[1].toInt() == range.max) null else newRange[1].toInt())
        )
    }
}
