package app.di2

import android.app.Application
import app.database.stores.ActiveEventLocationStore
import app.preferences.PreferencesStore
import com.google.android.gms.location.LocationServices

/**
 * The event geofences of the last sync. [prepare] clears them before GeofenceSyncUseCase registers
 * the day's events: their geofences are removed from the geofencing client, their points from the
 * preferences (keyed by activity id) and their rows from the active event locations, so only the
 * new set stays.
 */
class EventGeofenceSource(
    private val application: Application,
    private val preferences: PreferencesStore,
) {
    fun prepare() {
        val stored = ActiveEventLocationStore.activeEventLocationBox.all
        if (stored.isEmpty()) return
        LocationServices.getGeofencingClient(application.applicationContext)
            .removeGeofences(stored.map { it.locationId })
        val editor = preferences.sharedPreferences.edit()
        stored.forEach { editor.remove(it.activityId.toString()) }
        editor.apply()
        ActiveEventLocationStore.activeEventLocationBox.removeAll()
    }
}
