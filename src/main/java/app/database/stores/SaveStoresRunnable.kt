package app.database.stores

import com.galdatec.hatch.persistence.entity.StoreDb

/**
 * The write of a store sync, run in one transaction: the fetched list takes the place of the stored
 * stores.
 */
class SaveStoresRunnable(private val stores: List<StoreDb>) : Runnable {
    override fun run() {
        StoreDbStore.storeBox.removeAll()
        StoreDbStore.storeBox.put(stores)
    }
}
