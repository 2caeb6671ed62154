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

import v1.p_2

import X4.i_2
import X4.j_2
import X4.l_2
import X4.m_2

import ae.t_2


import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.android.gms.internal.location.zzct
import com.google.android.gms.internal.location.zzek

class StoreGeofenceBroadcastReceiver : BroadcastReceiver(), a_2 {
    private lateinit var geofencingClient: zzct

    /**
     * Each dependency is resolved on first use, at most once per instance. The receiver's own
     * scope is used when it implements b_2, otherwise a_2.a_3.a().
     */
    private val checkinManager: GeofenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is b_2) receiver.scope else a_2.a_3.a().a.d).b(null, null, GeofenceStore::class)
    }
    private val locationGeofenceHandler: CreateGeofencesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is b_2) receiver.scope else a_2.a_3.a().a.d).b(null, null, CreateGeofencesUseCase::class)
    }
    private val eventDispatcher: StoreCheckinEligibilityUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is b_2) receiver.scope else a_2.a_3.a().a.d).b(null, null, StoreCheckinEligibilityUseCase::class)
    }
    private val remoteConfig: SaveNotificationTimeUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val receiver: Any = this
        (if (receiver is b_2) receiver.scope else a_2.a_3.a().a.d).b(null, null, SaveNotificationTimeUseCase::class)
    }

    override fun c(): Koin = a_2.a_3.a()

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Built from the application context on every broadcast, before any branch below can use
        // it.
        geofencingClient = zzct(context.applicationContext)

        // A null event ends the broadcast with no work.
        val geofenceEvent = l_2.a(intent)

        geofenceEvent?.let {
            // Any value of it.a other than -1 is only logged, in the else branch below.
            if (it.a == -1) {
                // Without triggering geofences the whole broadcast is dropped, not just this
                // event.
                val triggeringGeofences = it.c ?: return
                for (triggeringGeofence in triggeringGeofences) {
                    val triggeredGeofencedId = triggeringGeofence.requestId

                    // The user geofence never goes through the store paths below.
                    if (triggeredGeofencedId == "user_geofence_id") {
                        context.handleUserLocationTransition(geofenceEvent = it)
                        continue
                    }

                    // activeStoreGeofence() is read again at every comparison, so it reflects the
                    // latest stored id.
                    if (triggeredGeofencedId == checkinManager.activeStoreGeofence()) {
                        val checkinGeofenceId = triggeringGeofence.requestId
                        // Only geofences carrying the check-in prefix belong to the active store.
                        if (!checkinGeofenceId.startsWith("checkin_")) {
                            continue
                        }

                        // Transition 1 is enter, 2 is exit.
                        when (it.b) {
                            1 -> {
                                val storeId = t_2.O(checkinGeofenceId, "checkin_", checkinGeofenceId)

                                val screenEvent = AnalyticsEvent.ScreenEvent.CheckinScreen(storeId)
                                Analytics.trackEvent(screenEvent)
                                eventDispatcher(
                                    Pair(storeId, StoreVisitChecker.Kind.CHECKIN),
                                    CheckinNotificationHandler(context, this, storeId),
                                )
                            }

                            2 -> {
                                // On exit the active store geofence is unregistered before the
                                // stored id is overwritten.
                                geofencingClient.removeGeofences(listOf(checkinManager.activeStoreGeofence()))

                                val editor = checkinManager.preferences.sharedPreferences.edit()
                                val storeId = ""
                                editor.putString(
                                    "current_active_store_geofence",
                                    if (storeId.startsWith("checkin_")) storeId else "checkin_$storeId",
                                ).apply()

                                p_2(context).b_4.cancel(null, 46)
                            }
                        }
                    } else {
                        val storeId = triggeringGeofence.requestId
                        // Check-in ids that are not the active store are ignored.
                        if (storeId.startsWith("checkin_")) {
                            continue
                        }
                        when (it.b) {
                            1 -> {
                                // first never throws here. The current geofence itself matches,
                                // since it is neither the active id nor the user id. It may still
                                // pick an earlier geofence from the same event.
                                val nearbyGeofence =
                                    triggeringGeofences.first { activeGeofence ->
                                        activeGeofence.requestId != checkinManager.activeStoreGeofence() &&
                                            activeGeofence.requestId != "user_geofence_id"
                                    }
                                val latitude = nearbyGeofence.latitude
                                val longitude = nearbyGeofence.longitude
                                val geofenceStore = checkinManager

                                // Builds the check-in geofence around the nearby store.
                                val builder = i_2.a_2()
                                val geofenceId =
                                    if (storeId.startsWith("checkin_")) storeId else "checkin_$storeId"
                                com.google.android.gms.common.internal.q_2.k(geofenceId, "Request ID can't be set to null")
                                builder.a = geofenceId
                                builder.b(
                                    latitude,
                                    longitude,
                                    geofenceStore.configProvider.remoteConfig
                                        .getFloat("store_checkin_store_geofence_radius_meters"),
                                )
                                builder.c = -1L
                                builder.h = 2000
                                builder.b = 3

                                val geofences = arrayListOf(builder.a())
                                val requestGeofences = ArrayList<zzek>()
                                // The request is refused unless every geofence is a zzek and at
                                // least one is present.
                                for (geofence in geofences) {
                                    com.google.android.gms.common.internal.q_2.a(
                                        "Geofence must be created using Geofence.Builder.",
                                        geofence is zzek,
                                    )
                                    requestGeofences.add(geofence as zzek)
                                }
                                com.google.android.gms.common.internal.q_2.a(
                                    "No geofence has been added to this request.",
                                    !requestGeofences.isEmpty(),
                                )
                                val request = m_2(1, null, ArrayList(requestGeofences))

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

                                // Storing the new id makes the next transition on it take the
                                // active-store branch above.
                                checkinManager.preferences.sharedPreferences.edit()
                                    .putString(
                                        "current_active_store_geofence",
                                        if (storeId.startsWith("checkin_")) storeId else "checkin_$storeId",
                                    ).apply()

                                val screenEvent = AnalyticsEvent.ScreenEvent.NearbyScreen(storeId)
                                Analytics.trackEvent(screenEvent)

                                eventDispatcher(
                                    Pair(storeId, StoreVisitChecker.Kind.NEARBY),
                                    NearbyNotificationHandler(context, this, storeId),
                                )
                            }

                            2 -> {
                                SharedHolder.handleStoreExit(context)
                            }
                        }
                    }
                }
            } else {
                // Failures are only logged. No geofences or preferences change.
                val errorMessage = j_2.getStatusCodeString(it.a)
                Logger.error(this.simpleName(), errorMessage, null)
            }
        }
    }

    private fun Context.handleUserLocationTransition(geofenceEvent: l_2) {
        // Only an exit carrying a triggering location rebuilds geofences. Enter and a missing
        // location are ignored.
        geofenceEvent.d?.let { location ->
            when (geofenceEvent.b) {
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
