/*
 * Applies a chosen filter option. It shows the option's text as the label, stores the option as
 * selected, reloads the feed with it and then dismisses the sheet.
 */
package com.galdatec.hatch.feed.presentation.view.rewards

import android.view.View
import app.rewards.ItemKey
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptionClickListener(
    private val option: ItemKey.RewardFilterOption,
    private val sheet: BottomSheetDialog,
    private val itemKey: ItemKey
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val filterOption =
            option.text
        itemKey.labelState
            .value = filterOption
        itemKey
            .selectedOption = option
        itemKey.loadFeed(
            false,
            option
        )
        sheet.dismiss()
    }
}
