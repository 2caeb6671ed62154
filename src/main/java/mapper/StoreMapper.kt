/*
 * Copies one StoreDb row field by field into a Store, renaming the database's columns, such as
 * street_address, address_region and mobile_phone, to the model's names.
 */
package mapper

import app.model.Store
import com.galdatec.hatch.persistence.entity.StoreDb

/**
 * Maps a stored StoreDb row to the app's Store model.
 */
object StoreMapper {
    /**
     * storeId becomes the code, and the schedule is passed on without conversion.
     */
    fun map(storeDb: StoreDb): Store = Store(
        code = storeDb.storeId,
        name = storeDb.name,
        address = storeDb.street_address,
        city = storeDb.city,
        state = storeDb.address_region,
        postalCode = storeDb.postal_code,
        country = storeDb.country,
        phone = storeDb.mobile_phone,
        latitude = storeDb.latitude,
        longitude = storeDb.longitude,
        schedule = storeDb.schedule
    )
}
