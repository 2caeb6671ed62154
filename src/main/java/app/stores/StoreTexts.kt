package app.stores

import android.content.Context
import app.model.Store
import hours.StoreHoursFormatter

/** The store's name as its cards show it: the name and, after a dash, its city. */
fun formatStoreName(store: Store, context: Context): String =
    if (store.city.isBlank()) store.name else "${store.name} – ${store.city}"

/** The store's hours today in one line: whether it is open now and when it closes or opens. */
fun formatStoreHours(store: Store, context: Context): String =
    "${StoreHoursFormatter.status(store, context)} · ${StoreHoursFormatter.closesAt(store, context)}"
