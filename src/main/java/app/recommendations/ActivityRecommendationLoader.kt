/*
 * Builds a reward carousel once a rewards request succeeds, returning that request's error
 * unchanged on failure and otherwise taking the rewards from the selector.
 */
package app.recommendations

import app.activities.RewardsViewModel
import app.content.loader.ActivityRewardSelector
import app.feed4.CarouselWrapper
import app.feed4.CarouselWrapper.RewardCarouselWrapper
import kotlinx.coroutines.flow.first
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ActivityRecommendationLoader(
    val source: ActivityRewardSelector,
    val fetcher: RewardsViewModel,
) : AsyncTask<CarouselWrapper, Any?>() {
    override suspend fun fetch(params: Any?): Either<AppError, CarouselWrapper> {
        // Only the first emission is awaited, and a Right value is discarded, so the request
        // serves purely as a gate.
        when (val result = fetcher.start(RewardsViewModel.GetRewardsParams(true)).first()) {
            is Either.Left<AppError> -> return result
            is Either.Right<*> -> Unit
        }
        val rewards = source.toRewardModels(source.pickRewards())
        return Either.Right(
            RewardCarouselWrapper(
                title = "Things you might like",
                list = rewards,
            )
        )
    }
}
