/*
 * On every slider change, copies the thumbs into the text fields as whole numbers. The lower thumb
 * goes into maxInput and the upper thumb into minInput, and a field is written only when its text
 * differs.
 */
package app.filter

import com.google.android.material.slider.RangeSlider

class SliderTextSyncListener(private val holder: ContentViewHolder) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val values = slider.values
        holder.binding.run {
            if (maxInput.text.toString() != values[0].toInt().toString()) {
                maxInput.setText(values[0].toInt().toString())
            }
            if (minInput.text.toString() != values[1].toInt().toString()) {
                minInput.setText(values[1].toInt().toString())
            }
        }
    }
}
