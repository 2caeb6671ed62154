/*
 * Opens an expanded bottom sheet with one radio button per RewardFilterOption value when the event
 * carries a current option. Each button's id is its option's ordinal, so the group's checked id
 * maps straight back to an option. The current option is pre-checked, and an OptionCheckedListener
 * then receives later changes along with the binding, dialog and view model.
 */
package app.rewards.listeners

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import app.rewards.ItemKey
import app.ui.OneShotEvent
import app.ui.binding2.RadioButtonBinding
import app.ui.setLabel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.rewards.RewardBaseFeedFragment
import com.galdatec.hatch.feed.presentation.view.rewards.OptionCheckedListener

internal class RewardSheetCallback(private val fragment: RewardBaseFeedFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // The cast checks only OneShotEvent; the payload type is not checked.
        val event = p1 as OneShotEvent<ItemKey.RewardFilterOption?>
        event.contentIfNotHandled?.let {
            fragment.run {
                val context = requireContext()
                val viewModel = this.viewModel
                val bottomSheetDialog = BottomSheetDialog(context, R.style
                    .BottomSheetDialogThemeNoTransparentFillBottomFixScrollTop)
                bottomSheetDialog.behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
                val binding = RadioButtonBinding.inflate(LayoutInflater.from(context),
                    null, false)
                bottomSheetDialog.setContentView(binding.root)
                val options = ItemKey.RewardFilterOption.values()
                binding.radioGroup.run {
                    options.forEach {
                        // Inside forEach, it names each enum value; outside, it is the event's
                        // current option.
                        val radioButton = RadioButton(context, null, 0, R.style.FilterOptionStyle).apply {
                            layoutParams = RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.MATCH_PARENT,
                                RadioGroup.LayoutParams.WRAP_CONTENT)
                            id = it.ordinal
                            setLabel(it.label)
                            gravity = Gravity.CENTER_VERTICAL
                            // Only the left padding changes; the other sides keep their existing
                            // values.
                            setPadding(resources.getDimensionPixelOffset(R.dimen.item_padding_standard),
                                paddingTop, paddingRight,
                                paddingBottom)
                        }
                        addView(radioButton)
                    }
                    // options[x].ordinal equals x, so this checks the button whose id is the
                    // current option's ordinal, e.g. id 2 for the third value. Checking before the
                    // listener is attached keeps this initial selection from reaching it.
                    check(options[it.ordinal].ordinal)
                    setOnCheckedChangeListener(OptionCheckedListener(binding, it, bottomSheetDialog,
                        viewModel))
                }
                bottomSheetDialog.show()
            }

        }
    }
}
