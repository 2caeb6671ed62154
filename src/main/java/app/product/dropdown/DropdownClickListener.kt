/*
 * Opens the dropdown popup when its target view is clicked, hiding the keyboard first.
 */
package app.product.dropdown

import android.view.View
import android.widget.LinearLayout
import app.binding.IntSelectionCallback
import app.ui.hideKeyboard

class DropdownClickListener(
    private val container: LinearLayout,
    private val targetView: View,
    private val values: List<Any>,
    private val listener: IntSelectionCallback,
    private val popupBackground: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        container.hideKeyboard()
        // Anchors the popup under targetView rather than under the clicked view v.
        showDropdownPopup(container, targetView, values, listener, popupBackground)
    }
}
