/*
 * Re-registers store geofences when a geofencing request arrives, or logs the error when building
 * the request failed. On success it clears every fence id it knows of, both from the stored
 * geofence box and from the check-in manager. It then registers the new request with a broadcast
 * intent aimed at the store geofence receiver.
 */
package app.geofence2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.GeofencingRequest
import com.galdatec.hatch.storecheckin.ui.geofence.StoreGeofenceBroadcastReceiver
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.Either
import app.database.stores.StoreDbStore

class GeofenceUpdateHandler(
    private val receiver: StoreGeofenceBroadcastReceiver,
    private val context: Context,
) : (Either<AppError, GeofencingRequest>) -> Unit {
    override fun invoke(result: Either<AppError, GeofencingRequest>) {
        when (result) {
            is Either.Left -> {
                // Only the error's string form is logged, and no fences are touched.
                Logger2.logError(
                    receiver.logTag(),
                    result.a.toString(),
                    null
                )
            }
            is Either.Right -> {
                receiver.checkinManager.storeRepository
                val activeGeofences = StoreDbStore.geofenceBox
                activeGeofences.closeThreadResources()
                val geofencingClient = receiver.geofencingClient
                val checkinManager = receiver.checkinManager
                checkinManager.storeRepository
                // Stored rows are passed to removal by store code, so those codes serve as the
                // fence ids.
                val storeCodes = activeGeofences.getAll().map { it.storeCode }
                // Removing the old ids first keeps fences from an earlier store list from still
                // firing once the new set is registered.
                geofencingClient.removeGeofences(storeCodes + checkinManager.geofenceIds())
                // The fixed request code 0x22 and FLAG_UPDATE_CURRENT make each call reuse and
                // update one PendingIntent instead of creating another.
                receiver.geofencingClient.addGeofences(
                    result.b,
                    PendingIntent.getBroadcast(
                        context.applicationContext,
                        0x22,
                        Intent(
                            context.applicationContext,
                            StoreGeofenceBroadcastReceiver::class.java
                        ),
                        // Geofence intents must stay mutable from Android 12 on
                        if (Build.VERSION.SDK_INT >= 31) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                )
            }
        }
    }
}
