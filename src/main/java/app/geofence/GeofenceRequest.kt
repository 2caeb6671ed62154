package app.geofence

/**
 * One circular geofence to register: [id] is its request id, [radius] in meters, [transitions] the
 * transitions it reports (GeofenceRegistrar uses enter and exit when the list is empty).
 * GeofenceSyncUseCase builds it from an event location with the constructor's parameter names.
 */
class GeofenceRequest(
    transitionElement: String,
    lat: Double,
    lng: Double,
    transitionRadius: Int,
    notificationResponsiveness: List<GeofenceTransition>,
) {
    val id: String = transitionElement
    val latitude: Double = lat
    val longitude: Double = lng
    val radius: Float = transitionRadius.toFloat()
    val transitions: List<GeofenceTransition> = notificationResponsiveness

    enum class GeofenceTransition { ENTER, DWELL, EXIT }
}
