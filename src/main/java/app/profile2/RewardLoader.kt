/*
 * Returns the stored redeemed rewards as RewardHistoryItem values. It first reloads them from the
 * remote source when a refresh is forced or the store is empty, replacing redeemedRewards and
 * clearing redeemedIds. A remote failure returns Left instead.
 */
package app.profile2

import app.activity.ActivityRepository
import app.activity.RewardsRepository
import app.mapping.RedeemedRewardMapper
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

/**
 * Use case to load rewards, optionally limited in count
 */
class RewardLoader(
    private val rewardStore: ActivityRepository,
    private val remoteSource: RewardsRepository,
    private val config: UserProfile,
    private val rewardSource: RedeemedRewardMapper,
    private val mapper: RewardItemMapper,
) : AsyncTask<List<RewardHistoryItem>, RewardRequest>() {

    /**
     * Load rewards from the repository
     */
    override suspend fun fetch(request: RewardRequest): Either<AppError, List<RewardHistoryItem>> {

        val current = rewardStore.userRewards()

        if (request.forceRefresh || current.isEmpty()) {
            try {
                val remoteRedeemed = remoteSource.getRedeemedRewards(
                    userId = config.stashId,
                    converter = rewardSource,
                )
                // Replace the stored rewards with the remote ones
                rewardStore.redeemedRewards.clear()
                rewardStore.redeemedRewards.addAll(remoteRedeemed)
                rewardStore.redeemedIds.clear()
            } catch (e: Exception) {
                Logger2.logWarning(simpleName(), "remote reward loading failure", e)
                // If getRedeemedRewards throws, the store keeps its old contents and no rewards
                // are returned, even when current was non-empty.
                return Either.Left(
                    AppError.Specific(
                        "remote reward loading failure", e.localizedMessage
                    )
                )
            }
        }

        // userRewards() is read again rather than reusing current, so a refresh done above is
        // reflected.
        val limit = request.limit
        // A limit of zero or below means no limit; with limit 3, ten stored rewards give the last
        // 3 and two stored give both.
        val rewards = if (limit > 0) {
            rewardStore.userRewards().takeLast(limit)
        } else {
            rewardStore.userRewards()
        }

        val result = rewards.map {
            mapper.convert(it)
        }

        return Either.Right(result)
    }
}
