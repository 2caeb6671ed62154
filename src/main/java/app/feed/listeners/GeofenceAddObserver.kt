/*
 * Registers geofences from a one-shot request with the fragment's geofencing client. Their events
 * are routed to the store geofence broadcast receiver through a broadcast PendingIntent, and
 * events without content are ignored.
 */
package app.feed.listeners

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.ui.OneShotEvent
import com.google.android.gms.location.GeofencingRequest
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment
import com.galdatec.hatch.storecheckin.ui.geofence.StoreGeofenceBroadcastReceiver

internal class GeofenceAddObserver(
    private val fragment: StoreCheckinDetailFragment
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        value as OneShotEvent<GeofencingRequest>
        val request = value.getContentIfNotHandled() ?: return
        // Using the application context keeps the PendingIntent independent of the fragment's
        // activity.
        val context = fragment.requireContext().applicationContext
        val intent = Intent(context, StoreGeofenceBroadcastReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            34,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            },
        )

        fragment.geofencingClient.addGeofences(request, pendingIntent)
    }
}
