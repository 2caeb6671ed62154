/*
 * Opens the dropdown popup when the container gains focus, anchored to the focused view.
 */
package app.product.dropdown

import android.view.View
import android.widget.LinearLayout
import app.binding.IntSelectionCallback
import app.ui.hideKeyboard

class DropdownFocusListener(
    private val container: LinearLayout,
    private val values: List<Any>,
    private val listener: IntSelectionCallback,
    private val popupBackground: View,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Losing focus does nothing; only gaining focus opens a popup.
        if (hasFocus) {
            container.hideKeyboard()
            showDropdownPopup(container, v, values, listener, popupBackground)
        }
    }
}
