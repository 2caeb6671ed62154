package app.database.stores

import com.galdatec.hatch.persistence.entity.ActiveStoreGeofenceId

/**
 * Saves the request ids of the store geofences just built as the active store geofences, in one
 * transaction: they take the place of the stored ones, as the registered set replaces the old one.
 */
class StoreTransaction(private val storeCodes: List<Any?>) : Runnable {
    override fun run() {
        StoreDbStore.geofenceBox.removeAll()
        StoreDbStore.geofenceBox.put(storeCodes.map { ActiveStoreGeofenceId(storeCode = it as String) })
    }
}
