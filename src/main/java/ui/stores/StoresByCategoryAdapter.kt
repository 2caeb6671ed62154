/*
 * Shows store list entries through an AsyncListDiffer: header entries become one-line rows and
 * store entries two-line rows with the store's name and status. Count, view type and binding all
 * read differ.currentList, so the adapter's contents change only through the differ.
 */
package ui.stores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.flow.ItemViewBinder
import app.stores.ui.ListEntry
import app.stores.ui.ListHeader
import app.stores.ui.StoreListViewType
import app.stores.ui.StoresByCategoryHeaderItem
import app.stores.ui.StoresByCategoryStoreItem
import chatmessages.applyStoreStateColor
import com.galdatec.hatch.R

/**
 * The stores of a list by category (chatmessages.bindMessages): a row per category title (or the
 * nearby stores' title) and per store, its name and its status in the store's colour. A tap on a store row is handed to
 * [actionHandler]; [showShopUs] is kept as the list was given it.
 */
class StoresByCategoryAdapter(
    private val actionHandler: ItemViewBinder,
    val showShopUs: Boolean
) : RecyclerView.Adapter<StoresByCategoryAdapter.Holder>() {

    /**
     * Two store items count as the same row when their store ids match, so a store whose details
     * changed is updated in place rather than removed and inserted; any other entries match only
     * when equal.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ListEntry>() {
        override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean =
            if (oldItem is StoresByCategoryStoreItem && newItem is StoresByCategoryStoreItem) {
                oldItem.store.id == newItem.store.id
            } else {
                oldItem == newItem
            }

        // Equal content means the row is not bound again.
        override fun areContentsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean = oldItem == newItem
    })

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The view type is the ordinal of the entry's StoreListViewType; onCreateViewHolder only tells
     * STORE apart, so every other type gets the one-line layout.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == StoreListViewType.STORE.ordinal) {
            android.R.layout.simple_list_item_2
        } else {
            android.R.layout.simple_list_item_1
        }
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        when (val item = differ.currentList[position]) {
            is StoresByCategoryHeaderItem -> view.findViewById<TextView>(android.R.id.text1)!!.text = item.categoryTitle
            is ListHeader -> view.findViewById<TextView>(android.R.id.text1)!!.setText(R.string.store_list_nearby_stores)
            is StoresByCategoryStoreItem -> {
                view.findViewById<TextView>(android.R.id.text1)!!.text = item.storeUiDetails.title
                val status = view.findViewById<TextView>(android.R.id.text2)!!
                // A store with a null status shows its address in the status line instead.
                status.text = item.storeUiDetails.status ?: item.storeUiDetails.address
                applyStoreStateColor(status, item)
                // The listener is set again on each bind, replacing the one from the row's
                // previous item, so a tap passes the item now shown.
                view.setOnClickListener { actionHandler.bind(it, item) }
            }
        }
    }
}
