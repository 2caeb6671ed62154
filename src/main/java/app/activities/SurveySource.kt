package app.activities

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.activity.ActivityCache
import app.activity.ActivityRepository
import app.feed4.ActivityCarouselItem
import app.feed4.CarouselWrapper
import app.feed4.RewardCarouselItem
import app.pairs.RewardFilter
import app.stash.Logger2
import app.stash.simpleName

/**
 * GetAdditionalItemsForActivity: the two carousels under an activity's detail, keyed by the
 * activity id. The first holds the other activities the user can still do, the second the rewards
 * that run now, are in stock and are not redeemed yet, each at most [MAX_ITEMS] long and read from
 * the caches. Both titles are null, so the carousel shows its own per-type title.
 */
class SurveySource(
    private val activityCache: ActivityCache,
    private val rewardCache: ActivityRepository,
    private val rewardFilter: RewardFilter,
) : AsyncTask<Pair<CarouselWrapper, CarouselWrapper>, String>() {

    override suspend fun fetch(params: String): Either<AppError, Pair<CarouselWrapper, CarouselWrapper>> =
        try {
            val activities = activityCache.getAvailableActivities()
                .filter { it.id != params }
                .take(MAX_ITEMS)
                .map { ActivityCarouselItem(it.id, it.title, it.points, it.imageLinks().firstOrNull()) }
            val now = System.currentTimeMillis()
            val live = rewardCache.rewards.toList().filter {
                it.startTime < now && (it.endTime ?: Long.MAX_VALUE) > now && it.quantity > 0
            }
            val rewards = rewardFilter.excludeRedeemed(live, rewardCache.getRedeemed())
                .take(MAX_ITEMS)
                .map { RewardCarouselItem(it.id, it.title, it.numberOfPoints, it.images.firstOrNull()) }
            Either.Right(
                Pair(
                    CarouselWrapper.ActivityCarouselWrapper(null, ArrayList(activities)),
                    CarouselWrapper.RewardCarouselWrapper(null, ArrayList(rewards)),
                )
            )
        } catch (e: Exception) {
            Logger2.logError(simpleName(), "GetAdditionalItemsForActivity failed", e)
            Either.Left(AppError.UnknownError)
        }

    companion object {
        private const val MAX_ITEMS = 30
    }
}
