package app.conversations

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.backend.StoreCheckinData
import app.backend.UserDataManager
import app.stash.Logger2
import app.stash.simpleName
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Whether the user may check in at a store now (the store check-in screen's CheckInStatusLoader):
 * not when the last check-in there, kept in the user data, is less than a day old.
 */
class CheckinEligibilityChecker(
    private val store: UserDataManager,
    private val session: UserProfile,
) {
    suspend fun isUserAllowedToCheckinToday(storeId: String): Either<AppError, Boolean> =
        try {
            val time = store.getStoreCheckinTime(session.stashId, storeId, StoreCheckinData.LAST_CHECKIN)
            Either.Right(time == null || Instant.now().toEpochMilli() - time >= TimeUnit.DAYS.toMillis(1))
        } catch (exception: Exception) {
            Logger2.logError(simpleName(), "Store check-in eligibility failed", exception)
            Either.Left(AppError.Unexpected)
        }
}
