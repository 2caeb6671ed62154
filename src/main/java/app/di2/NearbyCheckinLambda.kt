/*
 * Checks the current location against each active event geofence and emits a status update for it
 * through the owner. The owner's lastLabel is read at each step and written here. It pins later
 * checks to one location while the user is inside that location's nearby radius, and it is cleared
 * once they leave. Inside the radius, the status depends on owner.notifyIfDue and on the smaller
 * check-in radius. Outside it, the status is GET_CLOSER.
 */
package app.di2

import android.location.Location
import address.regions.Either
import app.geofence.ActiveEventLocationGeofence

class NearbyCheckinLambda(
    private val owner: NearbyChecker,
    private val activities: List<ActiveEventLocationGeofence>,
) : suspend (Location) -> Unit {

    override suspend fun invoke(myLocation: Location) {
        for (activity in activities) {
            val last = owner.lastLabel
            // lastLabel is re-read on every pass, so once an earlier geofence sets it, later ones
            // with a different id are skipped in the same call. For example, with A and B both
            // unlabelled, being near A sets the label to A and B is never measured.
            if (last == null || last == activity.locationId) {
                val target = Location("").apply {
                    latitude = activity.latitude
                    longitude = activity.longitude
                }
                val distance = myLocation.distanceTo(target)
                val locationId = activity.locationId
                if (distance <= activity.nearbyRadiusMeters) {
                    owner.lastLabel = locationId
                    if (owner.notifyIfDue(locationId, activity.notificationPausePeriodHours)) {
                        // The check-in radius is only tested inside the nearby radius. With nearby
                        // 200 and check-in 50, a distance of 30 gives CHECKIN and 120 gives
                        // NEARBY.
                        if (distance <= activity.checkinRadiusMeters) {
                            owner.emit(Either.Right(NearbyChecker.Update(
                                NearbyChecker.Status.CHECKIN, activity.detailScreenCheckinButtonLabel, locationId)))
                        } else {
                            owner.emit(Either.Right(NearbyChecker.Update(
                                NearbyChecker.Status.NEARBY, activity.detailScreenNearbyButtonLabel, locationId)))
                        }
                    } else {
                        owner.emit(Either.Right(NearbyChecker.Update(
                            NearbyChecker.Status.CHECKIN_COMPLETED, null, activity.locationId)))
                    }
                } else {
                    owner.lastLabel = null
                    owner.emit(Either.Right(NearbyChecker.Update(
                        NearbyChecker.Status.GET_CLOSER, null, locationId)))
                }
            }
        }
    }
}
