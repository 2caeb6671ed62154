package app.conversations

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.backend.StoreCheckinData
import app.backend.UserDataManager
import app.stash.Logger2
import app.stash.simpleName
import model2.UseCase
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Whether a store visit of the given kind may be notified for the store in input.first: not when
 * the user checked in at that store, or was notified of the same kind there, within the last day.
 * The times are the ones SaveNotificationTimeUseCase and the check-in store in the user data.
 */
class StoreCheckinEligibilityUseCase(
    private val store: UserDataManager,
    private val session: UserProfile,
) : UseCase<Pair<String, StoreVisitChecker.Kind>, Either<AppError, Boolean>>() {

    override suspend fun execute(params: Pair<String, StoreVisitChecker.Kind>): Either<AppError, Boolean> {
        return try {
            val stashId = session.stashId
            val lastNotified = when (params.second) {
                StoreVisitChecker.Kind.CHECKIN -> StoreCheckinData.LAST_NOTIFIED_CHECKIN
                StoreVisitChecker.Kind.NEARBY -> StoreCheckinData.LAST_NOTIFIED_NEARBY
            }
            val now = Instant.now().toEpochMilli()
            val allowed = listOf(StoreCheckinData.LAST_CHECKIN, lastNotified).none { entry ->
                val time = store.getStoreCheckinTime(stashId, params.first, entry)
                time != null && now - time < TimeUnit.DAYS.toMillis(1)
            }
            Either.Right(allowed)
        } catch (exception: Exception) {
            Logger2.logError(simpleName(), "StoreCheckinEligibility failed", exception)
            Either.Left(AppError.Unexpected)
        }
    }
}
