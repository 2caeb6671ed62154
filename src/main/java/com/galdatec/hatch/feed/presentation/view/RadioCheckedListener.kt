/*
 * Enables the confirm button only when the checked sort order differs from the current one, and
 * then makes a click apply that order.
 */
package com.galdatec.hatch.feed.presentation.view

import android.widget.RadioGroup
import app.commerce.SectionKey
import app.ui.binding2.RadioButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class RadioCheckedListener(
    private val binding: RadioButtonBinding,
    private val option: SectionKey.SortOrder?,
    private val dialog: BottomSheetDialog,
    private val viewModel: SectionKey
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val selected = SectionKey.SortOrder.values()[checkedId]
        binding.firstButton.apply {
            isEnabled = selected != option
            // This return exits onCheckedChanged itself, so a disabled button keeps its previous
            // click listener.
            if (!isEnabled) return
            setOnClickListener(OptionClickListener(selected, dialog, viewModel))
        }
    }
}
