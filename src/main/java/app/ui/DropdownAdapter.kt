/*
 * Dropdown adapter in which an empty string is a separator row. It gets view type 0 and its own
 * layout, and it is disabled and not clickable. Every other string gets view type 1 and a layout
 * whose text view shows the item.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.galdatec.hatch.R

internal class DropdownAdapter(context: Context, val items: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, items) {
    override fun getCount() = items.size
    override fun getItem(i: Int) = items[i]

    /**
     * For example, items ["A", "", "B"] give types 1, 0, 1. With two view types, an empty row
     * never reuses a recycled text row, and a text row never reuses an empty one.
     */
    override fun getItemViewType(i: Int) = if (items[i] != "") 1 else 0

    override fun getViewTypeCount() = 2

    override fun isEnabled(i: Int) = items[i] != ""
    override fun getView(i: Int, convertView: View?, parent: ViewGroup) = if (getItemViewType(i) == 0) {
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(R.layout.simple_dropdown_item_1line2, parent, false)
        view.isClickable = false
        view
    } else {
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(R.layout.simple_dropdown_item_2line2, parent, false)
        (view.findViewById<View>(2131362559) as TextView).text = items[i] ?: ""
        view
    }
}
