/*
 * Centres the map on the last known location; if that location is null, the map does not move.
 */
package app.map

object LocationCenterCoroutine {
  suspend fun center(controller: MapController) = with(controller) {
    fetchLastLocation()?.let { location ->
      controller.centerMap(location.latitude, location.longitude)
    }
  }
}
