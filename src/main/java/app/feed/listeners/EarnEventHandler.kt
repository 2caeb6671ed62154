/*
 * Handles two unrelated callbacks, chosen by kind. Kind 0 treats the value as a one-shot sort
 * order and the target as a feed fragment, and opens a bottom sheet of radio buttons. Any other
 * kind treats the value as an AppError and the target as a product detail view model. The casts
 * are unchecked, so a target, kind and value that do not match throw ClassCastException.
 */
package app.feed.listeners

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import address.regions.AppError
import app.commerce.SectionKey
import app.ui.binding2.RadioButtonBinding
import app.feed.refresh.ProductDetailViewModel
import app.feed.refresh.RefreshFunction
import app.feed.refresh.ReloadFunction
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.binding.ScreenState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.EarnBaseFeedFragment
import com.galdatec.hatch.feed.presentation.view.RadioCheckedListener
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EarnEventHandler(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val owner = target
        when (kind) {
            0 -> {
                val current = (value as OneShotEvent<SectionKey.SortOrder>).getContentIfNotHandled()
                // A sort event already consumed elsewhere arrives as null and opens nothing.
                if (current == null) return
                val fragment = owner as EarnBaseFeedFragment
                val context: Context = fragment.requireContext()
                val viewModel = fragment.viewModel
                val dialog = BottomSheetDialog(context, 2132082982)
                dialog.behavior.setState(3)
                val binding = RadioButtonBinding.inflate(LayoutInflater.from(context))
                dialog.setContentView(binding.root)
                val options = SectionKey.SortOrder.values()
                val length = options.size
                var i2 = 0
                val group = binding.radioGroup
                while (i2 < length) {
                    var option = options[i2]
                    var button = RadioButton(context, null, 0, 2132083159)
                    button.setLayoutParams(RadioGroup.LayoutParams(-1, -2))
                    // Each button's id is its enum ordinal, which lets the current order be
                    // checked by ordinal below.
                    button.setId(option.ordinal)
                    button.setText(option.titleRes)
                    button.setGravity(16)
                    // Only the start padding is replaced. The other three sides keep the style's
                    // values.
                    button.setPadding(
                        button.resources.getDimensionPixelOffset(R.dimen.pad4),
                        button.getPaddingTop(),
                        button.getPaddingRight(),
                        button.getPaddingBottom()
                    )
                    group.addView(button)
                    ++i2
                }
                group.check(current.ordinal)
                // The listener is attached after check(), so selecting the current order does not
                // trigger it.
                group.setOnCheckedChangeListener(RadioCheckedListener(binding, current, dialog, viewModel))
                dialog.show()
            }
            else -> {
                // For the failure branch, the error is logged with the loader's name, loading is
                // switched off and the color state is cleared.
                var failure = value as AppError
                var viewModel = owner as ProductDetailViewModel
                var message = viewModel.productLoader.simpleName() + " failure - $failure"
                Logger2.logInfo(viewModel.simpleName, message)
                viewModel.loadingFlag.setEnabled(false)
                viewModel.colorState.set(null)
                // Forbidden gets its own pair of constants and a refresh action. Every other error
                // gets a reload action. The result is wrapped as one-shot so it is consumed once.
                var event = OneShotEvent<ScreenState>(
                    if (failure == AppError.Forbidden)
                        ScreenState.ContentState(
                            2132017459,
                            2132017458,
                            RefreshFunction(viewModel)
                        )
                    else
                        ScreenState.ContentState(
                            2132017467,
                            2132017466,
                            ReloadFunction(viewModel)
                        )
                )
                viewModel.sizeItemsState.set(event)
            }
        }
    }
}
