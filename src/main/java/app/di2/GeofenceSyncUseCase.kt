/*
 * Turns a list of events into registered geofences and stored check-in data, returning Right(Unit)
 * only when every step completes. A failed fetch, an empty event list or no matching locations
 * give AppError.Unexpected before anything is registered. A refused registration gives
 * AppError.ServerError, and any thrown exception is logged and gives Unexpected. Geofences are
 * registered before the preference and database writes, so a failure in those later writes leaves
 * the geofences in place.
 */
package app.di2

import database.DatabaseHolder
import app.database.stores.ActiveEventLocationTransaction
import app.geofence.ActiveEventLocationGeofence
import app.geofence.EventLocation
import app.geofence.GeofenceRequest
import geofence.GeofenceRegistrar
import app.stash.Logger2
import app.stash.simpleName
import events.ActiveEventLocationRepository
import events.EventLocationFetcher
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Mappers

/**
 * Initializes event geofences for the given events, with enter and exit transitions.
 *
 * Execution steps:
 * 1. Prepare the [EventGeofenceSource]
 * 2. Fetch event locations from the [EventLocationFetcher]
 * 3. Filter event locations by the campaign ID of each event
 * 4. Register the filtered event locations with the [GeofenceRegistrar]
 * 5. Store the number of points per activity ID in SharedPreferences
 * 6. Cache the locations in the local database
 *
 * @param settings Store for cached event location data and points
 * @param locationProvider Source of the event locations
 * @param geofenceRepository Registers the geofences
 * @param eventGeofenceSource Prepared before the event locations are fetched
 */
internal class GeofenceSyncUseCase(
    private val settings: ActiveEventLocationRepository,
    private val locationProvider: EventLocationFetcher,
    private val geofenceRepository: GeofenceRegistrar,
    private val eventGeofenceSource: EventGeofenceSource,
) :
    AsyncTask<Unit, List<GeofenceSyncUseCase.EventParam>>() {
    /**
     * One event: campaignId selects its locations, activityId keys its stored point count, and
     * numberOfPoints is the value stored.
     */
    data class EventParam(
        val activityId: Int,
        val campaignId: Int,
        val numberOfPoints: Int,
    )

    override suspend fun fetch(eventList: List<EventParam>): Either<AppError, Unit> {
        return try {
            eventGeofenceSource.prepare()
            val locationsResult = locationProvider.fetchEventLocations()
            if (locationsResult !is Either.Right) {
                return Either.Left(AppError.Unexpected)
            }
            val allLocations = mutableListOf<EventLocation>()
            allLocations.addAll(locationsResult.value)
            // Each event maps to the locations sharing its campaign ID, or to an empty list if
            // none match; e.g. events with campaigns 7 and 9 and locations in campaigns 7, 7 and 3
            // give {7: two locations, 9: none}. Events that are equal as data classes collapse
            // into one key.
            val eventLocationsMap =
                eventList.associateWith { event ->
                    allLocations.filter { location -> location.eventCampaignId == event.campaignId }
                }
            // Empty only when eventList is empty, since events without matching locations still
            // appear as keys.
            if (eventLocationsMap.isEmpty()) {
                return Either.Left(AppError.Unexpected)
            }
            // A location shared by two events with the same campaign ID yields two requests with
            // the same id; the radius registered here is the nearby radius, not the check-in
            // radius.
            val requests =
                eventLocationsMap.values.flatten()
                    .map { location ->
                        GeofenceRequest(
                            transitionElement = location.id,
                            lat = location.latitude,
                            lng = location.longitude,
                            transitionRadius = location.nearbyGeofenceRadiusMeters,
                            notificationResponsiveness = listOf(
                                GeofenceRequest.GeofenceTransition.ENTER,
                                GeofenceRequest.GeofenceTransition.EXIT,
                            ),
                        )
                    }
            // Reached when no location matches any event's campaign, as when every value list is
            // empty.
            if (requests.isEmpty()) {
                return Either.Left(AppError.Unexpected)
            }
            val added = geofenceRepository.addGeofences(requests = requests)
            if (!added) {
                return Either.Left(AppError.ServerError)
            }
            // One record per event and location pair, joining the event's activity and campaign
            // IDs with the location's data and both radii.
            val geofences =
                eventLocationsMap
                    .flatMap { (event, locations) ->
                        locations.map { location ->
                            ActiveEventLocationGeofence(
                                locationId = location.id,
                                locationName = location.name,
                                eventName = location.eventName,
                                latitude = location.latitude,
                                longitude = location.longitude,
                                notificationPausePeriodHours = location.notificationPausePeriodHours,
                                activityId = event.activityId,
                                campaignId = event.campaignId,
                                checkinRadiusMeters = location.eventGeofenceRadiusMeters,
                                nearbyRadiusMeters = location.nearbyGeofenceRadiusMeters,
                                nearbyNotificationMessage = location.nearbyNotificationMessage,
                                checkinNotificationMessage = location.checkinNotificationMessage,
                                detailScreenDefaultButtonLabel =
                                    location.detailScreenDefaultButtonLabel,
                                detailScreenNearbyButtonLabel = location.detailScreenNearbyButtonLabel,
                                detailScreenCheckinButtonLabel =
                                    location.detailScreenCheckinButtonLabel,
                            )
                        }
                    }
            // Point counts are written for every event, including those without locations, keyed
            // by the activity ID as a string; a repeated activity ID keeps the last value, and
            // apply() writes to disk asynchronously.
            eventLocationsMap.forEach { (event, _) ->
                settings.preferences.sharedPreferences
                    .edit()
                    .putInt(event.activityId.toString(), event.numberOfPoints)
                    .apply()
            }
            // Entities are mapped with the repository's database and then written in one
            // transaction.
            val entities = Mappers.mapList(geofences, settings.database)
            DatabaseHolder.mainDatabaseBox.runInTx(
                ActiveEventLocationTransaction(entities),
            )
            Either.Right(Unit)
        } catch (e: Exception) {
            // Only the class name and a fixed message are logged; the exception itself is not
            // passed on.
            Logger2.logDebug(this.simpleName(), "Error during event geofence initialization")
            Either.Left(AppError.Unexpected)
        }
    }
}
