package app.storelocator

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.flow.ViewBinder
import app.stores.model.StoreModel
import app.stores.ui.ListItem
import app.stores.ui.StoreItemFactory

/**
 * Fills a row of the store list (ui.stores.ActionListAdapter) with one section: its title and, but
 * for the all-stores title, its stores (name, address, today's hours, a star on the user's store);
 * a tap on a store chooses it (FeedViewModel.chooseStore).
 */
class StoreSectionBinder(private val vm: FeedViewModel) : ViewBinder() {

    override fun bind(view: View, item: ListItem) {
        val section = view as LinearLayout
        section.removeAllViews()
        section.addView(TextView(view.context).apply {
            text = item.title
            textSize = 18f
            setPadding(0, 32, 0, 8)
        })
        if (item.type != ListItem.Type.ALL_STORES_HEADER_TITLE) item.stores.forEach { section.addView(row(section, it)) }
    }

    private fun row(parent: View, store: StoreModel): View {
        val details = StoreItemFactory.createStoreItem(store, parent.context).storeUiDetails
        val mine = store.storeId().equals(vm.userProfile.myStoreId, true)
        val choose = View.OnClickListener { vm.chooseStore(store) }
        return LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 16, 0, 16)
            listOf(details.title + if (mine) " ★" else "", details.address, "${details.status.orEmpty()} · ${details.closesAt}")
                .forEach { line -> addView(TextView(context).apply { text = line; setOnClickListener(choose) }) }
            setOnClickListener(choose)
        }
    }
}
