/*
 * Reacts to geofence broadcasts by sorting each triggering geofence by request id into one of
 * three paths: the user's own location geofence, the active store check-in geofence, or a store
 * geofence. Entering a store geofence registers a check-in geofence around the same centre,
 * records its id in shared preferences and runs the eligibility use case for a nearby visit.
 * Entering the check-in geofence runs that use case for a check-in, and leaving it removes that
 * geofence and cancels a notification. Dependencies come from Koin lazily, while geofencingClient
 * is set at the start of each onReceive before any branch uses it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.galdatec.hatch.storecheckin.ui.geofence

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.analytics.Analytics
import app.analytics.AnalyticsEvent

import app.conversations.CreateGeofencesUseCase
import app.conversations.GeofenceStore
import app.conversations.SaveNotificationTimeUseCase
import app.conversations.StoreCheckinEligibilityUseCase
import app.conversations.StoreVisitChecker

import app.geofence2.CheckinNotificationHandler
import app.geofence2.GeofenceUpdateHandler
import app.geofence2.NearbyNotificationHandler

import logging.Logger
import logging.simpleName

import notifications.SharedHolder

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices



import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build


class StoreGeofenceBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Set at the top of onReceive; only the exit and nearby branches call it.
     */
    lateinit var geofencingClient: GeofencingClient

    /**
     * Each dependency is resolved on first use, at most once per instance. The receiver's own
     * scope is used when it implements KoinScopeComponent, otherwise the root scope of getKoin().
     */
    val checkinManager: GeofenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is KoinScopeComponent) receiver.scope else getKoin().scopeRegistry.rootScope).get(GeofenceStore::class, null, null)
    }
    private val locationGeofenceHandler: CreateGeofencesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is KoinScopeComponent) receiver.scope else getKoin().scopeRegistry.rootScope).get(CreateGeofencesUseCase::class, null, null)
    }
    private val eventDispatcher: StoreCheckinEligibilityUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is KoinScopeComponent) receiver.scope else getKoin().scopeRegistry.rootScope).get(StoreCheckinEligibilityUseCase::class, null, null)
    }
    /**
     * Unlike the delegated properties above, this exposes the Lazy itself, so resolution happens
     * only when a caller reads value.
     */
    val remoteConfig: Lazy<SaveNotificationTimeUseCase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is KoinScopeComponent) receiver.scope else getKoin().scopeRegistry.rootScope).get(SaveNotificationTimeUseCase::class, null, null)
    }

    /**
     * Returns the KoinComponent default, whose root scope the lazy lookups above fall back to.
     */
    override fun getKoin(): Koin = super.getKoin()

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        geofencingClient = LocationServices.getGeofencingClient(context.applicationContext)

        // A null event, as for an intent that carries no geofencing data, skips all handling.
        val geofenceEvent = GeofencingEvent.fromIntent(intent)

        geofenceEvent?.let {
            // Any value of it.errorCode other than -1 is only logged, in the else branch below.
            if (it.errorCode == -1) {
                // No triggering geofences ends the broadcast without logging.
                val triggeringGeofences = it.triggeringGeofences ?: return
                for (triggeringGeofence in triggeringGeofences) {
                    val triggeredGeofencedId = triggeringGeofence.requestId

                    // The user's location geofence is handled apart and never reaches the store
                    // branches.
                    if (triggeredGeofencedId == "user_geofence_id") {
                        context.handleUserLocationTransition(geofenceEvent = it)
                        continue
                    }

                    // A match with the stored active id takes the check-in path; every other id
                    // goes to the store path below.
                    if (triggeredGeofencedId == checkinManager.activeStoreGeofence()) {
                        val checkinGeofenceId = triggeringGeofence.requestId
                        // Only geofences carrying the check-in prefix belong to the active store.
                        if (!checkinGeofenceId.startsWith("checkin_")) {
                            continue
                        }

                        // Transition 1 is enter, 2 is exit.
                        when (it.geofenceTransition) {
                            1 -> {
                                // Strips the prefix, so checkin_42 becomes 42; the default
                                // argument would return the id unchanged if the prefix were
                                // absent, though the check above has already ensured it is there.
                                val storeId = checkinGeofenceId.substringAfter("checkin_", checkinGeofenceId)

                                val screenEvent = AnalyticsEvent.ScreenEvent.CheckinScreen(storeId)
                                Analytics.trackEvent(screenEvent)
                                // Called with the store id, the CHECKIN kind and a handler built
                                // from this receiver and the store id, after the screen event is
                                // tracked.
                                eventDispatcher(
                                    Pair(storeId, StoreVisitChecker.Kind.CHECKIN),
                                    CheckinNotificationHandler(context, this, storeId),
                                )
                            }

                            2 -> {
                                // Unregisters the active check-in geofence by its id; after that
                                // the stored active id is overwritten and a notification with a
                                // fixed id and no tag is cancelled.
                                geofencingClient.removeGeofences(listOf(checkinManager.activeStoreGeofence()))

                                val editor = checkinManager.preferences.sharedPreferences.edit()
                                val storeId = ""
                                editor.putString(
                                    "current_active_store_geofence",
                                    if (storeId.startsWith("checkin_")) storeId else "checkin_$storeId",
                                ).apply()

                                NotificationManagerCompat.from(context).cancel(null, 46)
                            }
                        }
                    } else {
                        val storeId = triggeringGeofence.requestId
                        // A prefixed id that is not the active one is ignored here, so only plain
                        // store ids get a check-in geofence.
                        if (storeId.startsWith("checkin_")) {
                            continue
                        }
                        when (it.geofenceTransition) {
                            1 -> {
                                // first never throws here. The current geofence itself matches,
                                // since it carries storeId and is neither the active id nor the
                                // user id.
                                val nearbyGeofence =
                                    triggeringGeofences.first { activeGeofence ->
                                        activeGeofence.requestId == storeId &&
                                            activeGeofence.requestId != checkinManager.activeStoreGeofence() &&
                                            activeGeofence.requestId != "user_geofence_id"
                                    }
                                val latitude = nearbyGeofence.latitude
                                val longitude = nearbyGeofence.longitude
                                val geofenceStore = checkinManager

                                // Builds the check-in geofence around the nearby store.
                                val builder = Geofence.Builder()
                                val geofenceId =
                                    if (storeId.startsWith("checkin_")) storeId else "checkin_$storeId"
                                builder.setRequestId(geofenceId)
                                // Same centre as the store geofence, with the radius read from
                                // remote config as a Double and narrowed to Float metres.
                                builder.setCircularRegion(
                                    latitude,
                                    longitude,
                                    geofenceStore.configProvider.remoteConfig
                                        .getDouble("store_checkin_store_geofence_radius_meters").toFloat(),
                                )
                                // Minus one is Geofence.NEVER_EXPIRE and the responsiveness is in
                                // milliseconds; 3 combines enter (1) and exit (2), so the check-in
                                // geofence reports both transitions.
                                builder.setExpirationDuration(-1L)
                                builder.setNotificationResponsiveness(2000)
                                builder.setTransitionTypes(3)

                                // With initial trigger 1, INITIAL_TRIGGER_ENTER, a device already
                                // inside the new region gets an enter event at once rather than
                                // waiting to cross into it.
                                val geofences = arrayListOf(builder.build())
                                // The request is refused unless at least one geofence is present.
                                val request = GeofencingRequest.Builder()
                                    .setInitialTrigger(1)
                                    .addGeofences(geofences)
                                    .build()

                                // The pending intent targets this receiver, so the new geofence's
                                // events come back through onReceive; FLAG_MUTABLE on Android 12
                                // and later lets Play services add the event extras, and
                                // FLAG_UPDATE_CURRENT reuses any existing intent with the same
                                // request code.
                                geofencingClient.addGeofences(
                                    request,
                                    PendingIntent.getBroadcast(
                                        context.applicationContext,
                                        34,
                                        Intent(
                                            context.applicationContext,
                                            StoreGeofenceBroadcastReceiver::class.java,
                                        ),
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                        } else {
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        },
                                    ),
                                )

                                // Saves the same prefixed id given to the new geofence as the
                                // active store geofence.
                                checkinManager.preferences.sharedPreferences.edit()
                                    .putString(
                                        "current_active_store_geofence",
                                        if (storeId.startsWith("checkin_")) storeId else "checkin_$storeId",
                                    ).apply()

                                val screenEvent = AnalyticsEvent.ScreenEvent.NearbyScreen(storeId)
                                Analytics.trackEvent(screenEvent)

                                // Runs after the screen event, with the plain store id, the NEARBY
                                // kind and a NearbyNotificationHandler.
                                eventDispatcher(
                                    Pair(storeId, StoreVisitChecker.Kind.NEARBY),
                                    NearbyNotificationHandler(context, this, storeId),
                                )
                            }

                            2 -> {
                                // Leaving a store geofence is left entirely to SharedHolder.
                                SharedHolder.handleStoreExit(context)
                            }
                        }
                    }
                }
            } else {
                // Turns the code into its GeofenceStatusCodes name before logging it under this
                // class's simple name.
                val errorMessage = GeofenceStatusCodes.getStatusCodeString(it.errorCode)
                Logger.error(this.simpleName(), errorMessage, null)
            }
        }
    }

    /**
     * Only an exit from the user geofence with a known triggering location does anything: the
     * location and a GeofenceUpdateHandler built from this receiver and context go to
     * locationGeofenceHandler, while enter events and events without a location are dropped.
     */
    private fun Context.handleUserLocationTransition(geofenceEvent: GeofencingEvent) {
        geofenceEvent.triggeringLocation?.let { location ->
            when (geofenceEvent.geofenceTransition) {
                2 -> {
                    locationGeofenceHandler(
                        location,
                        GeofenceUpdateHandler(
                            this@StoreGeofenceBroadcastReceiver,
                            this@handleUserLocationTransition,
                        ),
                    )
                }
            }
        }
    }
}
