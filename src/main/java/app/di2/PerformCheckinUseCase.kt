/*
 * Redeems a check-in code for a location and activity through the check-in service. On a Right
 * result it starts a profile refresh built from the stored session fields and saves the check-in
 * time locally. Any exception is logged and turned into a Left error.
 */
package app.di2

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import app.country.RefreshProfileParams
import app.country.RefreshProfileUseCase
import events.CodeRedemptionService
import events.EventLocationFetcher
import app.stash.Logger2
import app.stash.simpleName
import records.CheckinData
import java.time.Instant

class PerformCheckinUseCase(
    private val checkinService: CodeRedemptionService,
    private val eventLocations: EventLocationFetcher,
    private val refreshCountryUseCase: RefreshProfileUseCase,
    private val checkinInfo: UserProfile) :
        AsyncTask<Int, PerformCheckinUseCase.PerformCheckinParams>() {

    data class PerformCheckinParams(val locationId: String, val activityId: String)

    override suspend fun fetch(param: PerformCheckinParams): Either<AppError, Int> {
        return try {
            val serviceResult = checkinService.redeemCode(param.locationId, param.activityId)
            if (serviceResult is Either.Right) {
                // Runs only after a successful redemption, so a failed check-in neither refreshes
                // the profile nor records a timestamp.
                AsyncTask.start(refreshCountryUseCase, RefreshProfileParams(
                    checkinInfo.sessionExpiration,
                    checkinInfo.sessionLength,
                    checkinInfo.sessionId,
                    checkinInfo.stashId))

                // Stores the current time in epoch milliseconds as the LAST_CHECKIN record for
                // this location under the profile's stash id.
                eventLocations.userDataManager.saveEventCheckin(eventLocations.userProfile.stashId, param.locationId,
                    Instant.now().toEpochMilli(), CheckinData.LAST_CHECKIN)
            }
            // Returns the service result unchanged, including a Left error from the service.
            return serviceResult
        } catch (ex: Exception) {
            Logger2.logDebug(this.simpleName(), "Perform event checkin failed")
            Either.Left(AppError.EmptyResult)
        }
    }

}
