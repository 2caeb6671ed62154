/*
 * Shows a list of ListItem values in a RecyclerView, each row an empty vertical LinearLayout that
 * actionHandler fills for its position. Assigning items swaps the whole list and redraws every
 * row, with no diffing.
 */
package ui.stores

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.flow.ViewBinder
import app.stores.ui.ListItem

/** The sections of the store list (app.databinding.FeedBinding), each row filled by [actionHandler]. */
class ActionListAdapter(
    items: List<ListItem>,
    private val actionHandler: ViewBinder
) : RecyclerView.Adapter<ActionListAdapter.Holder>() {

    var items: List<ListItem> = items
        set(value) {
            field = value
            // Called on every assignment, even of an equal list, so all visible rows are bound
            // again.
            notifyDataSetChanged()
        }

    class Holder(view: LinearLayout) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * All rows share this one container type; matching the parent's width keeps each row full
     * width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        actionHandler.bind(holder.itemView, items[position])
    }
}
