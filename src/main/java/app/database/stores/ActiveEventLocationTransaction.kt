package app.database.stores

import com.galdatec.hatch.persistence.entity.ActiveEventLocation

/**
 * Saves the event locations whose geofences were just registered as the active ones, in one
 * transaction (GeofenceSyncUseCase runs it after the registration).
 */
class ActiveEventLocationTransaction(private val locations: List<ActiveEventLocation>) : Runnable {
    override fun run() {
        ActiveEventLocationStore.activeEventLocationBox.put(locations)
    }
}
