/*
 * Maps a store model to its city as an untyped key.
 */
package app.stores.ui

import store.StoreModel

val StoreFieldSelector: (StoreModel) -> Any? = { it.city }
