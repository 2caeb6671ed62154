/*
 * On the review screen, checking this listener's box unchecks six gender boxes: man, woman, trans
 * man, trans woman, nonbinary and other. Every change first refreshes the fragment's submit state,
 * whether the box was checked or unchecked.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewClearOptionsListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitState()
        if (checked) {
            val section = fragment.binding.includedSection
            section.manCheckbox.isChecked = false
            section.womanCheckbox.isChecked = false
            section.transManCheckbox.isChecked = false
            section.transWomanCheckbox.isChecked = false
            section.nonbinaryCheckbox.isChecked = false
            section.otherGenderCheckbox.isChecked = false
        }
    }

}
