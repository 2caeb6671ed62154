/*
 * Applies a sort order chosen in the bottom sheet. It updates the shown label and the model's sort
 * order, refreshes the feed with that order, then dismisses the dialog.
 */
package com.galdatec.hatch.feed.presentation.view

import android.view.View
import app.commerce.SectionKey
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class OptionClickListener(
    private val option: SectionKey.SortOrder,
    private val dialog: BottomSheetDialog,
    private val viewModel: SectionKey
) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = viewModel
        val selected = option
        model.selectedLabel.value = selected.label
        model.sortOrder = selected
        model.refresh(false, selected)
        dialog.dismiss()
    }
}
