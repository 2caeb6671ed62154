/*
 * Loads the event location list through StaticContentLoader and maps each DTO to an EventLocation,
 * reporting failures as Either.Left instead of throwing. Exceptions from loading or mapping are
 * logged and become EmptyResult, while a null result or an empty list becomes Unexpected without
 * logging.
 */
package events

import address.regions.AppError
import address.regions.Either
import address.regions.Mappers
import address.regions.UserProfile
import app.backend.StaticContentLoader
import app.backend.UserDataManager
import app.eventlocation.EventLocationDtoToRecordMapper
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.firebase.model.EventLocationsDTO
import app.geofence.EventLocation

/**
 * Retrieves event locations from Firebase
 */
class EventLocationFetcher constructor(private val contentLoader: StaticContentLoader, val userDataManager: UserDataManager, private val dtoMapper: EventLocationDtoToRecordMapper, val userProfile: UserProfile) {

    /**
     * Fetches the event locations from Firebase and maps them
     *
     * @return the mapped event locations, or an [AppError] when loading fails or none are found
     */
    suspend fun fetchEventLocations(): Either<AppError, List<EventLocation>> {
        var locations: EventLocationsDTO?
        try {
            locations = this.contentLoader.loadEventLocations()
        } catch (e: Exception) {
            Logger2.logError(this.simpleName(), "Fetching event locations from firebase json failed", e)
            return Either.Left(AppError.EmptyResult)
        }
        // A loader that returns null instead of throwing is reported as Unexpected, not as
        // EmptyResult.
        if (locations == null) {
            return Either.Left(AppError.Unexpected)
        }
        try {
            // An empty list counts as an error, so callers never get a Right with no locations.
            return if (locations.eventLocations.isEmpty()) {
                Either.Left(AppError.Unexpected)
            } else {
                // Mapping runs inside this try, so a mapper failure is logged and reported like a
                // load failure.
                Either.Right(Mappers.mapAll(locations.eventLocations, this.dtoMapper))
            }
        } catch (e: Exception) {
            Logger2.logError(this.simpleName(), "Fetching event locations from firebase json failed", e)
            return Either.Left(AppError.EmptyResult)
        }
    }
}
