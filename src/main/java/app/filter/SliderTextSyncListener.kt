package app.filter

import P5.a_2
import P5.d_2
import com.google.android.material.slider.RangeSlider

class SliderTextSyncListener(private val holder: ContentViewHolder) : a_2 {
    override fun a(slider: d_2) {
        val ssd = slider as RangeSlider
        val values = ssd.values
        holder.binding.run {
            // Text is written only when it differs, so unchanged fields keep their cursor and fire
            // no extra text events. values[0] goes to maxInput and values[1] to minInput.
            if (maxInput.text.toString() != values[0].toInt().toString()) {
                maxInput.setText(values[0].toInt().toString())
            }
            if (minInput.text.toString() != values[1].toInt().toString()) {
                minInput.setText(values[1].toInt().toString())
            }
        }
    }
}
