/*
 * Records, for the session's stash id and a given store id, when a check-in or nearby notification
 * was sent. The kind in the pair selects which StoreCheckinData slot is written, and the current
 * epoch milliseconds is used as the timestamp.
 */
package app.conversations

import app.backend.StoreCheckinData
import app.backend.UserDataManager
import app.stash.Logger2
import logging.simpleName
import address.regions.AppError
import address.regions.Either
import model2.UseCase
import address.regions.UserProfile
import java.time.Instant

class SaveNotificationTimeUseCase(
    private val store: UserDataManager,
    private val session: UserProfile,
) : UseCase<Pair<String, StoreVisitChecker.Kind>, Either<AppError, Unit>>() {
    override suspend fun execute(input: Pair<String, StoreVisitChecker.Kind>): Either<AppError, Unit> {
        try {
            // Read inside the try, so a failure here is caught and logged as well.
            val stashId = session.stashId
            when (input.second) {
                StoreVisitChecker.Kind.CHECKIN -> {
                    store.saveStoreCheckin(stashId, input.first, Instant.now().toEpochMilli(), StoreCheckinData.LAST_NOTIFIED_CHECKIN)
                }

                StoreVisitChecker.Kind.NEARBY -> {
                    store.saveStoreCheckin(stashId, input.first, Instant.now().toEpochMilli(), StoreCheckinData.LAST_NOTIFIED_NEARBY)
                }
            }
        } catch (exception: Exception) {
            // Failures are only logged; execute returns Right(Unit) whether or not the save
            // succeeded.
            Logger2.logError(this.simpleName, "SaveNotificationTimeForStore failed", exception)
        }
        return Either.Right(Unit)
    }
}
