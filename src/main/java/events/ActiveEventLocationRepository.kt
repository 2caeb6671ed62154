/*
 * Looks up a stored active event location by its location id and converts the first match into an
 * ActiveEventLocationGeofence, or returns null when nothing matches.
 */
package events

import app.database.stores.ActiveEventLocationStore
import app.eventlocation.EventLocationEntityToRecordMapper
import app.eventlocation.EventLocationRecordToEntityMapper
import app.geofence.ActiveEventLocationGeofence
import app.preferences.PreferencesStore
import com.galdatec.hatch.persistence.entity.ActiveEventLocationEntityInfo

internal class ActiveEventLocationRepository constructor(val database: EventLocationRecordToEntityMapper, private val entityToRecordMapper: EventLocationEntityToRecordMapper, val preferences: PreferencesStore) {
    public fun findActiveLocation(locationId: String): ActiveEventLocationGeofence? {
        val builder = ActiveEventLocationStore.activeEventLocationQuery()
        builder.equal(ActiveEventLocationEntityInfo.locationIdProperty, locationId)
        // use closes the built query after find, even if find throws.
        val list = builder.build().use { it.find() }
        // Only the first result is converted, and any other matches for the same id are ignored.
        return list.firstOrNull()?.let {
            entityToRecordMapper.convert(it)
        }
    }
}
