package app.stores.ui

import app.stores.model.StoreModel

/**
 * One section of the choose-my-store list: its [title] (with the count of its stores) and the
 * [stores] under it; [type] picks how the section is shown.
 */
data class ListItem(val title: String, val stores: List<StoreModel>, val type: Type) {

    enum class Type { NEARBY_STORES, ALL_STORES_HEADER_TITLE, STATES }
}
