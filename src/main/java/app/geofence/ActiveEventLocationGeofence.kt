/*
 * Holds one active event location for geofencing: its coordinates, check-in and nearby radii in
 * meters, notification pause in hours, ids, and optional notification texts and detail-screen
 * button labels.
 */
package app.geofence

data class ActiveEventLocationGeofence(
    val locationId: String,
    val locationName: String,
    val eventName: String,
    val latitude: Double,
    val longitude: Double,
    val notificationPausePeriodHours: Int,
    val activityId: Int,
    val campaignId: Int,
    val checkinRadiusMeters: Int,
    val nearbyRadiusMeters: Int,
    val nearbyNotificationMessage: String?,
    val checkinNotificationMessage: String?,
    val detailScreenDefaultButtonLabel: String?,
    val detailScreenNearbyButtonLabel: String?,
    val detailScreenCheckinButtonLabel: String?
)
