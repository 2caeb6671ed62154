/*
 * When the radio group changes, maps the checked id to a filter option. The sheet's first button
 * is enabled only if that option differs from the current one. When enabled, the button gets a
 * listener that applies the picked option.
 */
package com.galdatec.hatch.feed.presentation.view.rewards

import android.widget.RadioGroup
import app.rewards.ItemKey
import app.ui.binding2.RadioButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptionCheckedListener(
    private val radioButton: RadioButtonBinding,
    private val option: ItemKey.RewardFilterOption,
    private val sheet: BottomSheetDialog,
    private val itemKey: ItemKey
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        // The checked id is used directly as an index into the option values. Ids must run from 0
        // to the option count minus one, or this throws.
        val selectedOption =
            ItemKey
                .RewardFilterOption
                .values()[checkedId]
        val isEnabled = selectedOption != option

        val firstButton =
            radioButton.firstButton.also { button ->
                button.isEnabled = isEnabled
            }
        if (firstButton.isEnabled) {
            firstButton.setOnClickListener(
                OptionClickListener(
                    selectedOption,
                    sheet,
                    itemKey
                )
            )
        }
    }
}
