package com.galdatec.hatch

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stands for Play services' location service (a device's host, which does not run here) behind the
 * clients that LocationServices hands out: the location settings are on, location updates reach the
 * callbacks that asked for them when a test [moveTo]s a place (the last location is that place), and added geofences are kept with the
 * PendingIntent that their transitions go to; [enter] sends that intent with the extras that
 * GeofencingEvent.fromIntent reads, as Play services does. A test uses it with
 * `@Config(shadows = [PlayServicesHost::class])`.
 */
@Implements(LocationServices::class)
class PlayServicesHost {
    companion object {
        private val callbacks = mutableListOf<LocationCallback>()
        private val geofences = mutableMapOf<String, Pair<Geofence, PendingIntent>>()
        private var lastFix: Location? = null

        @JvmStatic @Implementation fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()
        @JvmStatic @Implementation fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client()
        @JvmStatic @Implementation fun getGeofencingClient(context: Context): GeofencingClient = client()
        @JvmStatic @Implementation fun getGeofencingClient(activity: Activity): GeofencingClient = client()
        @JvmStatic @Implementation fun getSettingsClient(context: Context): SettingsClient = client()
        @JvmStatic @Implementation fun getSettingsClient(activity: Activity): SettingsClient = client()

        @JvmStatic @Resetter fun reset() {
            callbacks.clear()
            geofences.clear()
            lastFix = null
        }

        /** The request ids of the geofences registered now. */
        fun registered(): Set<String> = geofences.keys.toSet()

        /** A location fix at the place, to each callback of the location updates asked for. */
        fun moveTo(latitude: Double, longitude: Double) {
            val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
            lastFix = fix
            callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(fix))) }
        }

        /** The ENTER transition of the registered geofence [requestId], sent as Play services sends it. */
        fun enter(requestId: String) {
            val (geofence, target) = geofences.getValue(requestId)
            val parcel = Parcel.obtain()
            (geofence as Parcelable).writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            target.send(RuntimeEnvironment.getApplication(), 0, Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        }

        private inline fun <reified T> client(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, arguments ->
                val given = arguments.orEmpty()
                when (method.name) {
                    "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
                    "equals" -> return@newProxyInstance proxy === given[0]
                    "toString" -> return@newProxyInstance "PlayServicesHost " + T::class.java.simpleName
                    "requestLocationUpdates" -> callbacks += given.filterIsInstance<LocationCallback>()
                    "removeLocationUpdates" -> callbacks.removeAll(given.toSet())
                    "addGeofences" -> (given[0] as GeofencingRequest).geofences
                        .forEach { geofences[it.requestId] = it to given[1] as PendingIntent }
                    "removeGeofences" -> (given[0] as? List<*>)?.forEach { geofences.remove(it) }
                    "getLastLocation" -> return@newProxyInstance Tasks.forResult(lastFix)
                }
                Tasks.forResult(null)
            } as T
    }
}
