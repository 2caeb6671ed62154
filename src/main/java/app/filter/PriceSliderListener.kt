package app.filter

import P5.b_2
import P5.d_2
import com.google.android.material.slider.RangeSlider

class PriceSliderListener(
    private val state: PriceRangeItem
) : b_2 {

    override fun a(slider: d_2) {
        val ssd = slider as RangeSlider
    }

    /**
     * A thumb at either end of the range is sent as null, leaving that side open; for example,
     * thumbs 0..300 over 0..500 give (null, 300).
     */
    override fun b(slider: d_2) {
        val ssd = slider as RangeSlider
        val newRange = ssd.values
        val range = this.state.range
        this.state.onPriceRangeChanged(
            (if (newRange[0].toInt() == range.min) null else newRange[0].toInt()) to (if (newRange[1].toInt() == range.max) null else newRange[1].toInt())
        )
    }
}
