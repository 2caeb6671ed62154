/*
 * Wires AutoCompleteTextView dropdowns. The bind functions attach focus and click listeners built
 * from the given values, treating null as empty. The set functions install an ArrayAdapter over
 * the values using the dropdown item layout, pass the callback to an item listener, and open the
 * popup.
 */
package app.binding

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.galdatec.hatch.R

fun bindDropdownList(
    view: AutoCompleteTextView,
    values: List<Any?>?,
    listener: IntSelectionCallback
) {
    // A null list becomes empty, so both listeners always receive a non-null list.
    val valuesNorNull = values.orEmpty()
    view.onFocusChangeListener = DropdownListFocusListener(view, valuesNorNull, listener)
    view.setOnClickListener(DropdownListClickListener(view, valuesNorNull, listener))
}

fun bindDropdownArray(
    view: AutoCompleteTextView,
    values: Array<Any?>?,
    listener: IntSelectionCallback
) {
    // A null array becomes an empty array, as in the list version.
    val valuesNorNull = values ?: arrayOf()
    view.onFocusChangeListener = DropdownFocusListener(view, valuesNorNull, listener)
    view.setOnClickListener(DropdownClickListener(view, valuesNorNull, listener))
}

fun setDropdownItems(
    view: AutoCompleteTextView,
    dropdownValues: List<Any>,
    listener: IntSelectionCallback
) {
    view.setAdapter(
        ArrayAdapter(
            view.context,
            R.layout.list_item_dropdown,
            dropdownValues,
        )
    )
    view.onItemClickListener = DropdownItemSelectListener(view, listener)
    // Opens the popup right after the adapter is set, so the new items show without any typing.
    view.showDropDown()
}

fun setDropdownArray(
    view: AutoCompleteTextView,
    dropdownValues: Array<Any>?,
    listener: IntSelectionCallback
) {
    // Requires a non-null array; a null one throws at the !! below.
    view.setAdapter(
        ArrayAdapter(
            view.context,
            R.layout.list_item_dropdown,
            dropdownValues!!,
        )
    )
    view.onItemClickListener = DropdownItemClickListener(view, listener)
    view.showDropDown()
}
