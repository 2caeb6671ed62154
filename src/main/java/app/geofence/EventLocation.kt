/*
 * Describes an event location with its schedule kept as start and end strings, coordinates,
 * campaign id, geofence radii in meters, and optional notification messages and detail-screen
 * button labels.
 */
package app.geofence

data class EventLocation(
    val id: String,
    val name: String,
    val eventName: String,
    val eventCampaignId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val latitude: Double,
    val longitude: Double,
    val notificationPausePeriodHours: Int,
    val nearbyGeofenceRadiusMeters: Int,
    val eventGeofenceRadiusMeters: Int,
    val nearbyNotificationMessage: String?,
    val checkinNotificationMessage: String?,
    val detailScreenDefaultButtonLabel: String?,
    val detailScreenNearbyButtonLabel: String?,
    val detailScreenCheckinButtonLabel: String?
)
