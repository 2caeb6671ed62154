/*
 * Two binding helpers: one colours a store-state label from the item's UI spec, and the other
 * feeds a category's items into a RecyclerView through StoresByCategoryAdapter.
 */
package chatmessages

import app.flow.ItemViewBinder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdatec.hatch.R
import ui.stores.StoresByCategoryAdapter
import app.stores.ui.StoresByCategoryContent
import app.stores.ui.StoresByCategoryStoreItem
import androidx.core.content.ContextCompat

fun applyStoreStateColor(storeStateTextView: TextView, product: StoresByCategoryStoreItem?) {
    val context = storeStateTextView.context
    // Falls back to flow_gray when the item or its storeUiSpec is null.
    val colorRes = product?.storeUiSpec?.colorRes ?: R.color.flow_gray
    val color = ContextCompat.getColor(context, colorRes)
    storeStateTextView.setTextColor(color)
}

fun bindMessages(
    recyclerView: RecyclerView,
    content: StoresByCategoryContent?,
    actionHandler: ItemViewBinder,
    showShopUs: Boolean
) {
    // The adapter is created only on the first call; later calls keep it with its original
    // actionHandler and showShopUs.
    if (recyclerView.adapter == null) recyclerView.adapter = StoresByCategoryAdapter(actionHandler, showShopUs)
    val adapter = recyclerView.adapter
            as? StoresByCategoryAdapter

    // If another adapter type is already set, the safe cast gives null and nothing is submitted;
    // null content submits an empty list.
    adapter?.differ?.submitList(content?.items ?: emptyList(), null)
}
