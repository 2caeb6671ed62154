package app.conversations

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.checkin2.CodeRedemptionRepository
import app.stores.model.StoreModel

/**
 * The store check-in of the store check-in screen: the store's check-in activity is submitted for
 * the store reached through the store check-in's code redemption (CodeRedemptionRepository, which
 * also keeps the time that CheckinEligibilityChecker reads for once a day). The result is the
 * points credited, as the success message shows them.
 */
class UnreadCountUpdater(
    private val checkinRepository: CodeRedemptionRepository,
) : AsyncTask<String, Pair<StoreModel, String>>() {

    override suspend fun fetch(params: Pair<StoreModel, String>): Either<AppError, String> {
        val (store, activityId) = params
        return when (val result = checkinRepository.redeemCode(store.storeId(), activityId)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.value.toString())
        }
    }
}
