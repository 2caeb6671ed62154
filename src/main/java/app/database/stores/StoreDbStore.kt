/*
 * Gives access to the store and active geofence id boxes, and looks up a single store by its code.
 */
package app.database.stores

import database.DatabaseHolder
import com.galdatec.hatch.persistence.entity.ActiveStoreGeofenceId
import com.galdatec.hatch.persistence.entity.StoreDb
import com.galdatec.hatch.persistence.entity.StoreDbEntityInfo
import io.objectbox.Box
import org.koin.core.component.KoinComponent
import java.io.IOException

object StoreDbStore : KoinComponent {
    val storeBox: Box<StoreDb> =
        DatabaseHolder.mainDatabaseBox.boxFor(StoreDb::class.java)

    val geofenceBox: Box<ActiveStoreGeofenceId> =
        DatabaseHolder.mainDatabaseBox.boxFor(ActiveStoreGeofenceId::class.java)

    /**
     * Non-digits are stripped, so "AB-0042" becomes id 42. A code with no digits, or with too many
     * digits for an Int, throws NumberFormatException.
     */
    @Throws(IOException::class)
    fun findStoreByCode(storeCode: String): StoreDb {
        // Store ids are the digits of the store code
        val storeId = storeCode.filter { it.isDigit() }.toInt()
        // first() throws NoSuchElementException when no store has that id; if several match, the
        // first found is returned.
        return storeBox.query(StoreDbEntityInfo.storeIdProperty.equal(storeId))
            .build()
            .find()
            .first()
    }
}
