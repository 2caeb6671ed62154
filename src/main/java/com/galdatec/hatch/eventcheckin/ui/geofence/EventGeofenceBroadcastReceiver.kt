/*
 * Turns geofence broadcasts from the Play services location library into GeofenceHandler events.
 * onReceive parses the intent and logs and drops error events. It then pairs each triggering
 * geofence's request id with the enter or exit transition in a GeofenceHandler.Event and passes it
 * to start.
 */
package com.galdatec.hatch.eventcheckin.ui.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import geofencing.GeofenceHandler
import app.stash.Logger2
import logging.simpleName
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Suppress("MaxLineLength")
internal class EventGeofenceBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved from Koin on first use, so a broadcast that returns early never looks it up.
     */
    private val geofenceHandler: GeofenceHandler by lazy { get() }

    override fun onReceive(context: Context, intent: Intent) {

        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent == null) return

        if (geofencingEvent.hasError()) {

            val statusMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
            Logger2.logError(simpleName, statusMessage, null)
            return
        }

        val geofences = geofencingEvent.triggeringGeofences
        if (geofences.isNullOrEmpty()) return
        for (geofence in geofences) {
            // Only enter and exit are handled; any other transition returns from onReceive, so no
            // geofence in the list reaches the handler.
            val eventType = when (geofencingEvent.geofenceTransition) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> GeofenceHandler.Event.Type.ENTER
                Geofence.GEOFENCE_TRANSITION_EXIT -> GeofenceHandler.Event.Type.EXIT
                else -> return
            }
            geofenceHandler.start(
                GeofenceHandler.Event(geofence.requestId, eventType)
            )
        }
    }
}
