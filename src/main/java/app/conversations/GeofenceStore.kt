package app.conversations

import app.backend.FetchConfigTag
import app.checkin2.StoreRepository
import app.host.PreferenceHolder

/**
 * The store check-in geofence state: the request id of the active store's check-in geofence is
 * kept in the preferences under "current_active_store_geofence"; the radii come from Remote Config.
 */
class GeofenceStore(
    val preferences: PreferenceHolder,
    val configProvider: FetchConfigTag,
    val storeRepository: StoreRepository,
) {
    /** The request id of the active store's check-in geofence, or "" when none was stored. */
    fun activeStoreGeofence(): String =
        preferences.sharedPreferences.getString("current_active_store_geofence", "") ?: ""

    /** The ids of the check-in geofences this store registers: the active store's one. */
    fun geofenceIds(): List<String> = listOf(activeStoreGeofence())
}
