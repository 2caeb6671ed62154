/*
 * Handles two unrelated observed values, chosen by the type given at construction. Type 0 treats
 * the owner as a search fragment and opens a bottom sheet of sort options. Any other type treats
 * the owner as a conversation view model and resets its pending state after an Either result.
 * Owner and value are cast without checks, so pairing the wrong type, owner and value throws
 * ClassCastException.
 */
package app.feed.listeners

import address.regions.Either
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.conversation.ConversationViewModel
import app.filter.SortDialogParams
import app.ui.OneShotEvent
import app.ui.binding2.RadioButtonBinding
import app.ui.setTextValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdatec.hatch.R

internal class ChoiceDialogOrResetHandler(
    private val owner: Any,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(obj0: Any) {
        // Only 0 selects the sort dialog; every other value falls through to the reset branch.
        when (type) {
            0 -> {
                val result = (obj0 as OneShotEvent<SortDialogParams<*>>).getContentIfNotHandled()
                if (result != null) {
                    val context = (owner as SearchFragment).requireContext()
                    val sortOptions = result.sortOptions
                    // An empty option list opens no dialog at all.
                    if (sortOptions.isNotEmpty()) {
                        val dialog2 = BottomSheetDialog(context, R.style.SearchBottomSheetDialogTheme)
                        // The sheet opens fully expanded instead of at its peek height.
                        dialog2.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        val radioButtonBinding = RadioButtonBinding.inflate(LayoutInflater.from(context))
                        dialog2.setContentView(radioButtonBinding.root)
                        val radioGroup = radioButtonBinding.radioGroup
                        for (indexedValue in sortOptions.withIndex()) {
                            val sortOption = indexedValue.value
                            val button = RadioButton(
                                context,
                                null,
                                0,
                                R.style.DirectRadioButton,
                            )
                            val layoutParams = RadioGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            button.layoutParams = layoutParams
                            // Each button's id is its option index, so a checked id maps straight
                            // back to a position in sortOptions.
                            button.id = indexedValue.index
                            button.setTextValue(sortOption.getOption())
                            button.gravity = 16
                            // Only the left padding is replaced, by the spacing_lg dimension; the
                            // other three sides keep the style's values.
                            val paddingLeft = button.resources.getDimensionPixelOffset(R.dimen.spacing_lg)
                            val paddingTop = button.paddingTop
                            val paddingRight = button.paddingRight
                            val paddingBottom = button.paddingBottom
                            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                            radioGroup.addView(button)
                        }
                        val preSelectedItem = result.preSelectedItem
                        // For example, options [A, B, C] with B preselected check id 1. A
                        // preselected item that is not in the list gives -1 from indexOf, so the
                        // first option, id 0, is checked instead.
                        val id = sortOptions.indexOf(preSelectedItem).let { if (it != -1) it else 0 }
                        radioGroup.check(id)
                        val listener = SearchFragment.FilterRadioListener(result, radioButtonBinding, dialog2)
                        // The listener is attached after check, so the initial selection does not
                        // trigger it.
                        radioGroup.setOnCheckedChangeListener(listener)
                        dialog2.show()
                    }
                }
            }
            else -> {
                // A Left result shows an error and a Right does not. In both cases loading ends,
                // the pending action and items are cleared, and the view model is marked finished.
                val unit = obj0 as Either<*, *>
                val conversationViewModel = owner as ConversationViewModel
                if (unit is Either.Left<*>) {
                    conversationViewModel.showError()
                }
                conversationViewModel.isLoading.value = false
                conversationViewModel.pendingAction.value = null
                conversationViewModel.pendingItems.clear()
                conversationViewModel.isFinished = true
            }
        }
    }
}
