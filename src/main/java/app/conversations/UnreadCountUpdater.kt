package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import app.backend.UserDataManager
import app.checkin.StoreCheckinData
import app.stores.model.StoreModel
import events.CodeRedemptionService
import java.time.Instant

/**
 * The store check-in of the store check-in screen: the store's check-in activity is submitted for
 * the store reached, and on success its time is kept (StoreCheckinData.LAST_CHECKIN, which
 * CheckinEligibilityChecker reads for once a day). The result is the points credited, as the
 * success message shows them.
 */
class UnreadCountUpdater(
    private val checkinService: CodeRedemptionService,
    private val userDataManager: UserDataManager,
    private val userProfile: UserProfile,
) : AsyncTask<String, Pair<StoreModel, String>>() {

    override suspend fun fetch(params: Pair<StoreModel, String>): Either<AppError, String> {
        val (store, activityId) = params
        return when (val result = checkinService.redeemCode(store.storeId(), activityId)) {
            is Either.Left -> result
            is Either.Right -> {
                userDataManager.saveStoreCheckin(userProfile.stashId, store.storeId(), Instant.now().toEpochMilli(), StoreCheckinData.LAST_CHECKIN)
                Either.Right(result.value.toString())
            }
        }
    }
}
