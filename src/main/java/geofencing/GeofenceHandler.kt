package geofencing

import app.host.PreferenceHolder
import checkin.EventCheckinNotifier
import events.ActiveEventLocationRepository

/**
 * Handles a transition of an event location geofence. GeofenceSyncUseCase registers one geofence
 * per active event location, with the location id as request id and the location's nearby radius,
 * and stores the points of each event activity in the preferences under the activity id.
 */
internal class GeofenceHandler(
    private val activeLocations: ActiveEventLocationRepository,
    private val preferences: PreferenceHolder,
    private val notifier: EventCheckinNotifier,
) {
    /** One geofence transition: the geofence's request id and whether it was entered or left. */
    data class Event(val requestId: String, val type: Type) {
        enum class Type { ENTER, EXIT }
    }

    /**
     * Entering the geofence of an active event location posts the nearby notification of its
     * activity with the activity's points (0 when none were stored). Leaving changes nothing, and
     * a request id with no active location is ignored.
     */
    fun start(event: Event) {
        if (event.type != Event.Type.ENTER) return
        val location = activeLocations.findActiveLocation(event.requestId) ?: return
        val activityId = location.activityId.toString()
        val points = preferences.sharedPreferences.getInt(activityId, 0)
        notifier.updateNotification(EventCheckinNotifier.NotificationType.NearbyType(points), activityId)
    }
}
