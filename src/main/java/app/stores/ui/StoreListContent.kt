package app.stores.ui

/** The sections of the choose-my-store list, in the order they are shown. */
data class StoreListContent(val items: List<ListItem>)
