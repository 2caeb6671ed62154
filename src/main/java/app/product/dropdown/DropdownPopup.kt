/*
 * Builds the dropdown popup that the dropdown listeners open, and wires those listeners onto a
 * container. Each row shows its value's toString(); a tap reports the index through a mode 0 item
 * listener, which then dismisses the popup. The popup is 8dp wider than its anchor and sized to
 * fit rows filling up to two thirds of the screen height.
 */
package app.product.dropdown

import android.app.Activity
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.IntSelectionCallback
import com.galdatec.hatch.R
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.min

fun showDropdownPopup(
    container: ViewGroup,
    targetView: View,
    values: List<Any>,
    listener: IntSelectionCallback,
    popupBackground: View
) {
    // The listener exists before the window does, so it gets a reference that is filled in after
    // showing.
    val popupWindow = Ref.ObjectRef<PopupWindow?>()
    val clickListener = DropdownItemClickListener(0, listener, popupWindow)
    val listLayout =
        LayoutInflater.from(container.context).inflate(R.layout.popup_dropdown, container, false)
    listLayout.findViewById<ListView>(R.id.dropdown_list)!!.apply {
        adapter = ArrayAdapter(
            container.context,
            R.layout.row_dropdown,
            R.id.row_dropdown_text,
            values
        )
        onItemClickListener = clickListener
    }
    val width: Int =
        targetView.measuredWidth + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            container.resources.displayMetrics
        ).toInt()
    val numberOfItems = values.size
    val dm = DisplayMetrics()
    val window = (targetView.context as Activity).windowManager.defaultDisplay
    window.getMetrics(dm)
    // Example: a 2000 px screen and a 100 px anchor give floor(13.2) = 13 rows at most; with 5
    // values, 5 are used.
    val numberOfItemsNeeded = min(
        floor(dm.heightPixels * 0.66 / targetView.height).toInt(),
        numberOfItems
    )
    // Each row is as tall as the anchor; for example, at density 2 with 5 rows the height is 500 +
    // 8 + 4*8 = 540 px.
    val height =
        targetView.height * numberOfItemsNeeded + 8 + (numberOfItemsNeeded - 1) * TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            container.resources.displayMetrics
        ).toInt()
    // The popup is focusable; the background view is shown before it appears.
    PopupWindow(listLayout, width, height, true).apply {
        setOnDismissListener(HidingDismissListener(popupBackground))
        popupBackground.isVisible = true
        showAsDropDown(targetView)
        popupWindow.element = this
    }
}

/**
 * Null text clears the view and uses the placeholder background.
 */
fun setTextOrPlaceholder(view: TextView, text: String?) {
    view.text = text ?: ""
    view.setBackgroundResource(if (text != null) R.drawable.field_bg else R.drawable.field_bg_placeholder)
}

fun setupDropdown(
    container: LinearLayout,
    data: List<Any>?,
    callback: IntSelectionCallback,
    popupBackground: View
) {
    // Null data leaves the container's listeners untouched.
    data?.let {
        container.onFocusChangeListener =
            DropdownFocusListener(container, it, callback, popupBackground)
        // Child 1 is the click target and the anchor; popups opened by focus anchor on the
        // container itself.
        container.getChildAt(1).apply {
            setOnClickListener(
                DropdownClickListener(
                    container,
                    this,
                    it,
                    callback,
                    popupBackground
                )
            )
        }
    }
}
