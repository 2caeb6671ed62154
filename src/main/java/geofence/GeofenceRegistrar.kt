/*
 * Registers circular geofences through the Play services location APIs and reports success as a
 * Boolean from a suspend call. addGeofences turns each GeofenceRequest into a Geofence that never
 * expires and puts them all into one GeofencingRequest. It then checks the event check-in
 * permissions and suspends until the client's task completes through GeofenceCompleteListener.
 * Transition events go to EventGeofenceBroadcastReceiver through one PendingIntent built at
 * construction.
 */
package geofence

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.geofence.GeofenceRequest
import app.geofence.GeofenceRequest.GeofenceTransition
import app.location.permission.FeatureFlag
import app.location.permission.PermissionChecker
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.galdatec.hatch.eventcheckin.ui.geofence.EventGeofenceBroadcastReceiver
import kotlin.coroutines.suspendCoroutine

class GeofenceRegistrar(
    private val application: Application,
    receiverType: GeofenceReceiverType
) {

    private val geofencingClient: GeofencingClient =
        LocationServices.getGeofencingClient(application.applicationContext)

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every registrar reuses and refreshes the same
     * broadcast PendingIntent for this receiver.
     */
    private val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
        application.applicationContext,
        0,
        Intent(application.applicationContext, EventGeofenceBroadcastReceiver::class.java),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a mutability flag is required; it is mutable so Play services can
            // attach geofence event extras to the intent.
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    /**
     * All instances are equal and share one hash, because the type holds no state beyond naming
     * the receiver class.
     */
    class GeofenceReceiverType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is GeofenceReceiverType
        }

        override fun hashCode(): Int {
            return EventGeofenceBroadcastReceiver::class.java.hashCode()
        }

        override fun toString(): String {
            return "GeofenceBroadcastReceiver(type=" + EventGeofenceBroadcastReceiver::class.java + ")"
        }
    }

    /**
     * The MissingPermission lint check is suppressed because the PermissionChecker check below
     * returns false before the client is called.
     */
    @SuppressLint("MissingPermission")
    suspend fun addGeofences(requests: List<GeofenceRequest>): Boolean {
        // Each geofence keeps the request's id, so that later events can be matched back to it.
        val geofences = requests.map { request ->
            Geofence.Builder()
                .setRequestId(request.id)
                .setCircularRegion(
                    request.latitude,
                    request.longitude,
                    request.radius
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(
                    // Enter and exit are used when no transition is given
                    (if (request.transitions.isEmpty()) {
                        listOf(Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT)
                    } else {
                        // The chosen constants are ORed into one bitmask, so ENTER and EXIT give 1
                        // or 2 = 3, and a repeated transition changes nothing.
                        request.transitions.map { transition ->
                            when (transition) {
                                GeofenceTransition.ENTER -> Geofence.GEOFENCE_TRANSITION_ENTER
                                GeofenceTransition.DWELL -> Geofence.GEOFENCE_TRANSITION_DWELL
                                GeofenceTransition.EXIT -> Geofence.GEOFENCE_TRANSITION_EXIT
                            }
                        }
                    }).reduce { acc, i -> acc or i }
                )
                .build()
        }

        val geofencingRequest = GeofencingRequest.Builder().apply {
            // Makes a device that is already inside a fence get an enter event as soon as the
            // fence is added.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(geofences)
        }.build()

        // The request is built first, but a missing permission still returns false without
        // touching the client.
        if (!PermissionChecker.hasAllPermissions(application.applicationContext, FeatureFlag.EVENT_CHECKIN)) {
            return false
        }

        // Suspends until the add task completes, and the listener resumes with its success flag.
        return suspendCoroutine { c ->
            geofencingClient.addGeofences(geofencingRequest, pendingIntent)
                .addOnCompleteListener(GeofenceCompleteListener(c))
        }
    }
}
