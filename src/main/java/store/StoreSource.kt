package store

import app.store3.StoreDetails

/**
 * The store side of the home feed's static content: the store cards that ContentLoader has read,
 * each held once in [clearingRegistry].
 */
class StoreSource {
    val clearingRegistry = StoreDetailsRegistry()

    class StoreDetailsRegistry {
        val callbacks: MutableList<StoreDetails> = ArrayList()
    }
}
