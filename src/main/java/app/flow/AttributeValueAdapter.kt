package app.flow

import android.view.View
import app.storelocator.FeedViewModel
import app.stores.ui.ListEntry
import app.stores.ui.StoresByCategoryStoreItem

/** A tap on a store that the store list's search found (chatmessages.bindMessages) chooses it. */
class AttributeValueAdapter(private val vm: FeedViewModel) : ItemViewBinder {

    override fun bind(view: View, item: ListEntry) {
        if (item is StoresByCategoryStoreItem) vm.chooseStore(item.store)
    }
}
