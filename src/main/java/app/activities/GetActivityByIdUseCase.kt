/*
 * Builds the detail item for one activity id. A cached activity is mapped together with whether
 * its id is among the cache's pending items. On a cache miss, the details are fetched and the item
 * is built field by field. A fetch failure becomes an AppError through Mappers and the network
 * error mapper.
 */
package app.activities

import app.activity.ActivityCache
import app.activity.ActivityRepository2
import app.catalog.ActivityDetailItem
import app.mapper.AvailabilityMapper
import app.mapper.ProductDetailMapper
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Mappers

class GetActivityByIdUseCase(private val activityRepository: ActivityCache,
                             private val surveySource: ActivityRepository2,
                             private val activityMapper: ProductDetailMapper,
                             private val dataSource: NetworkErrorMapper, private val entityMapper: AvailabilityMapper) : AsyncTask<ActivityDetailItem, String>() {

    override suspend fun fetch(taskParams: String): Either<AppError, ActivityDetailItem> {
        //if we get a cached activity, convert that instead of fetching it.
        val cachedActivity = activityRepository.findActivity(taskParams)

        // Returns early, so the repository is reached only on a cache miss; on this path the
        // favorite flag comes from the pending items, not from remote details.
        cachedActivity?.let {
            val pendingItems = activityRepository.pendingItems
            val isFavorite = pendingItems.toSet().contains(it.id)
            return Either.Right(activityMapper.map(Pair(it, isFavorite)))
        }
        return fetchActivity(taskParams)
    }

    private suspend fun fetchActivity(taskParams: String): Either<AppError, ActivityDetailItem> {
        // taskParams is the activity id and is passed through unchanged.
        val result = surveySource.getActivityDetails(taskParams)
        return when (result) {
            is Either.Left -> Either.Left(Mappers.map(result.value, dataSource))
            is Either.Right -> {
                val activityDetails = result.value
                // All image URLs are kept here, whereas the earn feed items in
                // GetActivitiesUseCase take only the first.
                val optionsList = activityDetails.activity.imageUrls()
                // Positional arguments must follow the parameter order of ActivityDetailItem. On
                // this path the favorite flag comes from the fetched details.
                Either.Right(ActivityDetailItem(
                        activityDetails.activity.id,
                        activityDetails.activity.name,
                        activityDetails.activity.title,
                        activityDetails.activity.description,
                        activityDetails.activity.points,
                        activityDetails.activity.templateKey,
                        activityDetails.activity.isSurvey,
                        activityDetails.activity.instructions,
                        activityDetails.isFavorite,
                        imageLinks = optionsList,
                        earnCategory = entityMapper.mapAvailability(activityDetails.activity),
                ))
            }
        }
    }

    /** Loads the activity [activityId] and hands the result to [onComplete], as execute does. */
    fun loadActivity(activityId: String, onComplete: (Either<AppError, ActivityDetailItem>) -> Unit) =
        execute(activityId, onComplete)
}
