/*
 * Redeems a reward through the rewards repository and then updates the locally held state from the
 * result. The caller passes RedeemRewardData to fetch. On a BalanceSuccess, fetch stores the
 * ending balance in shared preferences and in the user profile, and appends a RedeemedReward
 * record to the activity repository's redeemedRewards list. It then returns the balance. On a
 * BalanceFailure, nothing local changes and fetch returns AppError.UnknownError.
 */
package app.feed

import app.account.UserSessionStore
import app.activity.ActivityRepository
import app.activity.RewardsRepository
import app.result.BalanceResult.BalanceFailure
import app.result.BalanceResult.BalanceSuccess
import app.result.RedeemedReward
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class Redeemer(
    private val rewardRepository: RewardsRepository,
    private val pointsCache: ActivityRepository,
    private val userState: UserProfile,
    private val preferences: UserSessionStore
) : AsyncTask<RedeemRewardResponseData, RedeemRewardData>() {

    override suspend fun fetch(input: RedeemRewardData): Either<AppError, RedeemRewardResponseData> {
        val result = rewardRepository.redeemReward(
            userId = userState.stashId,
            rewardId = input.rewardId,
            quantity = input.quantity,
            address = input.address
        )

        return when (result) {
            is BalanceSuccess -> {
                // Only a non-null ending balance updates the saved "user.availablePoints" value
                // and the profile. With a null balance, the record is still added and the response
                // carries null.
                result.endingBalance?.let { balance ->
                    preferences.preferences.sharedPreferences.edit().putInt(
                        "user.availablePoints",
                        balance.toInt()
                    ).apply()
                    userState.availablePoints = balance.toInt()
                }

                // The reward as last loaded (a variant among its group's variants) gives the
                // record its title, image and points.
                val reward = pointsCache.items.firstOrNull { item ->
                    item.id == input.rewardId || item.variants.any { it.id == input.rewardId }
                }
                // A matching variant's points win over the group's numberOfPoints. For example, a
                // variant worth 500 with quantity 2 records 1000 points. If no cached item
                // matches, the record gets 0 points, a null title and an empty image.
                val points = reward?.variants?.firstOrNull { it.id == input.rewardId }?.points
                    ?: reward?.numberOfPoints ?: 0
                // The id, uniqueId and redeemedRewardId fields cannot be known from this response,
                // so they get fixed placeholder values.
                pointsCache.redeemedRewards.add(
                    RedeemedReward(
                        rewardId = input.rewardId,
                        quantity = input.quantity,
                        pointsRedeemed = points * input.quantity,
                        title = reward?.title,
                        isDigitalDownload = reward?.isDigitalDownload ?: false,
                        url = null,
                        image = reward?.imageLinks?.firstOrNull().orEmpty(),
                        id = -1,
                        uniqueId = "",
                        hasError = false,
                        redemptionStatus = null,
                        redeemedRewardId = ""
                    )
                )

                Either.Right(RedeemRewardResponseData(result.endingBalance))
            }
            is BalanceFailure -> {
                // The failure's details are dropped, and every failure maps to the same error.
                Either.Left(AppError.UnknownError)
            }
        }
    }
}
