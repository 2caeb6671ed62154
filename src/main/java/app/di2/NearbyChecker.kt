package app.di2

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import android.content.Context
import android.location.Location
import android.os.Looper
import app.backend.UserDataManager
import app.checkin.UserStatus
import app.database.stores.ActiveEventLocationStore
import app.eventlocation.EventLocationEntityToRecordMapper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import records.CheckinData
import java.util.concurrent.TimeUnit

/**
 * The event check-in state of the user (CheckinViewModel's checkinRepository). [observeStatus]
 * follows the device's location while it is collected; each fix goes through a
 * [NearbyCheckinLambda] over the event's active locations (the geofences that GeofenceSyncUseCase
 * stored), which reports one [Update] per location through [emit]. The flow hands each one on as a
 * [Result] for the button.
 *
 * @param context Gives the fused location client.
 * @param userDataManager Holds the user's last check-in per event location (PerformCheckinUseCase
 * writes it).
 * @param userProfile The signed-in user, whose stash id keys the check-in times.
 */
class NearbyChecker(
    private val context: Context,
    private val userDataManager: UserDataManager,
    private val userProfile: UserProfile,
) {
    /** What a location fix means for one event location. */
    enum class Status {
        GET_CLOSER,
        NEARBY,
        CHECKIN,
        CHECKIN_COMPLETED,
    }

    /**
     * One event location's state: [label] is the location's button text for [Status.NEARBY] and
     * [Status.CHECKIN], else null.
     */
    data class Update(val status: Status, val label: String?, val locationId: String)

    /**
     * What CheckinViewModel reads: [ticketId] is the event location, the code the check-in redeems
     * (PerformCheckinParams.locationId), and [customMessage] the button text.
     */
    data class Result(val ticketId: String, val status: UserStatus, val customMessage: String?)

    /** The event location in range at the last fix, or null when none is. */
    var lastLabel: String? = null

    private val entityMapper = EventLocationEntityToRecordMapper()

    /** Where [emit] sends, while [observeStatus] is collected. */
    private var updates: (suspend (Either<AppError, Update>) -> Unit)? = null

    /** Hands an update on to the collector of [observeStatus]; without one it is dropped. */
    suspend fun emit(update: Either<AppError, Update>) {
        updates?.invoke(update)
    }

    /**
     * Whether the user may check in at [locationId]: true when there is no check-in there yet or
     * the last one is at least [pausePeriodHours] old.
     */
    suspend fun notifyIfDue(locationId: String, pausePeriodHours: Int): Boolean {
        val lastCheckin = userDataManager.getEventCheckinTime(userProfile.stashId, locationId, CheckinData.LAST_CHECKIN)
            ?: return true
        return System.currentTimeMillis() - lastCheckin >= TimeUnit.HOURS.toMillis(pausePeriodHours.toLong())
    }

    /**
     * The check-in state for the event activity [activityId], one [Result] per event location and
     * location fix, as long as the flow is collected. Location updates are asked for at the rate
     * that LocationSettingsHelper checks the settings for (every 3 s, at most every second).
     */
    fun observeStatus(activityId: String): Flow<Either<AppError, Result>> = callbackFlow {
        val activities = ActiveEventLocationStore.activeEventLocationBox.all
            .filter { it.activityId.toString() == activityId }
            .map { entityMapper.convert(it) }
        val onFix = NearbyCheckinLambda(this@NearbyChecker, activities)
        val sink: suspend (Either<AppError, Update>) -> Unit = { update ->
            send(
                when (update) {
                    is Either.Left -> update
                    is Either.Right -> Either.Right(
                        Result(update.value.locationId, userStatus(update.value.status), update.value.label),
                    )
                },
            )
        }
        updates = sink
        val fixes = Channel<Location>(Channel.CONFLATED)
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { fixes.trySend(it) }
            }
        }
        val client = LocationServices.getFusedLocationProviderClient(context)
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000L)
            .setMinUpdateIntervalMillis(1000L)
            .build()
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        launch {
            for (fix in fixes) {
                onFix(fix)
            }
        }
        awaitClose {
            client.removeLocationUpdates(callback)
            fixes.close()
            // A later collection has its own sink; only this one's is dropped.
            if (updates === sink) {
                updates = null
                lastLabel = null
            }
        }
    }

    private fun userStatus(status: Status): UserStatus = when (status) {
        Status.GET_CLOSER -> UserStatus.COULD_BE_NEARBY
        Status.NEARBY -> UserStatus.NEARBY
        Status.CHECKIN -> UserStatus.PENDING_CHECKIN
        Status.CHECKIN_COMPLETED -> UserStatus.CHECKED_IN_BY_QR
    }
}
