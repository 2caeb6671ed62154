/*
 * Shows a bottom sheet of size buttons and hands the chosen size to a callback through a confirm
 * listener on the action button. show builds the sheet and a button for each item. toggleListener
 * keeps selectedItem in step with the checked button, unchecks the others and enables the action
 * button only for a new choice. buttonsByItem maps each button back to its item.
 */
package app.filter

import com.galdatec.hatch.R
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import app.ui.binding2.FlexButtonBinding
import app.ui.binding2.PlainBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.galdatec.hatch.uicommon.views.SizeButton
import kotlin.math.roundToInt

class SizeDialog(
    val context: Context
) {

    data class SizeDialogItem(
        val id: Int,
        val label: String
    )

    val binding = FlexButtonBinding.inflate(LayoutInflater.from(context))
    /**
     * Keys are the buttons and values their items; show fills this map and toggleListener reads
     * it.
     */
    val buttonsByItem: MutableMap<MaterialButton, SizeDialogItem> = mutableMapOf()
    @JvmField
    var selectedItem: SizeDialogItem? = null
    /**
     * The size that was active when show was called; the action button stays disabled while the
     * selection equals it.
     */
    var initialItem: SizeDialogItem? = null

    val toggleListener: MaterialButton.OnCheckedChangeListener = object : MaterialButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
            val newSelectedItem = if (isChecked) {
                buttonsByItem[button]
            } else {
                null
            }
            val newButtonText = button.text.toString()
            // Example: active size M; checking M leaves the button disabled, checking L enables
            // it, and unchecking L disables it again.
            binding.actionButton.isEnabled = newSelectedItem != null && newSelectedItem != initialItem
            selectedItem = newSelectedItem
            // Uncheck the other buttons without notifying this listener again
            binding.flexLayout.children.forEach {
                val childButton = it as? SizeButton
                // Buttons are told apart by label text, so only checked buttons whose label
                // differs from the clicked one are unchecked.
                if (childButton != null && childButton.text.toString() != newButtonText) {
                    if (childButton.isChecked) {
                        // Without removing the listener first, the toggle would call this listener
                        // with isChecked false and reset selectedItem to null.
                        childButton.removeOnCheckedChangeListener(this)
                        childButton.toggle()
                        childButton.addOnCheckedChangeListener(this)
                    }
                }
            }
        }
    }

    fun show(
        items: List<SizeDialogItem>,
        enabledItems: List<SizeDialogItem>,
        activeItem: SizeDialogItem?,
        onSizeSelected: (SizeDialogItem) -> Unit
    ) {
        // Each call makes a new sheet and sets the one shared binding root as its content.
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        dialog.behavior.state = STATE_EXPANDED
        dialog.setContentView(binding.root)
        // Recorded before any button is built, so toggleListener compares against this call's
        // active item.
        initialItem = activeItem
        val confirmListener = SortConfirmClickListener(this, dialog, onSizeSelected)
        binding.actionButton.setOnClickListener(confirmListener)
        items.forEach { item ->
            val sizeButton = (PlainBinding.inflate(LayoutInflater.from(context)).root as? SizeButton)?.apply {
                // Converts 4 dp to pixels by system density; for example, a density of 2.75 gives
                // 11 px.
                val margin = (4 * Resources.getSystem().displayMetrics.density).roundToInt()
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ).apply {
                    setMargins(margin, margin, margin, margin)
                }
            }
            if (sizeButton != null) {
                sizeButton.text = item.label
                // Sizes missing from enabledItems are struck through but still added.
                sizeButton.strikethrough = !enabledItems.contains(item)
                if (activeItem == item) {
                    // This runs before the listener is attached, so the pre-selection sets neither
                    // selectedItem nor the action button's state.
                    sizeButton.toggle()
                }
                sizeButton.addOnCheckedChangeListener(toggleListener)
                binding.flexLayout.addView(sizeButton)
                buttonsByItem[sizeButton] = item
            }
        }
        binding.root.invalidate()
        dialog.show()
    }
}
