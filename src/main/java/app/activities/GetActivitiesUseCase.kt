/*
 * Loads activities, narrows and sorts them, and returns them as earn feed items along with the
 * sorted earn types they cover.
 */
package app.activities

import app.catalog.ActivityQuery
import app.mapper.ActivityConverter
import app.mapper.AvailabilityMapper
import app.stash.Logger2
import app.stash.simpleName
import feed.items.EarnFeedItem
import kotlinx.coroutines.flow.first
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class GetActivitiesUseCase(
    private val activitySource: ActivityRepository,
    private val activityFilter: ActivityFilter,
    private val activityConverter: ActivityConverter
) : AsyncTask<GetActivitiesResult, GetActivitiesParams>() {

    override suspend fun fetch(params: GetActivitiesParams): Either<AppError, GetActivitiesResult> {
        try {
            // Only the first emission of the repository flow is used; a Left from it is returned
            // unchanged, while any exception thrown in this block is logged and reported as
            // ServerError.
            val activitiesResult = activitySource.start(ActivityQuery(forcedRefresh = params.forcedRefresh)).first()
            val activities = when (activitiesResult) {
                is Either.Left -> return Either.Left(activitiesResult.value)
                is Either.Right -> activitiesResult.value
            }

            // Only non-completed activities are used. Types are defaulted before any filter runs,
            // then the injected predicate, PositiveCountFilter and the params-based
            // EarnTypeFilterMatcher apply in that order, and sorting comes last.
            val sortedActivities = activities.nonCompletedList
                    .asSequence()
                    .map(ActivityTypeDefaulter())
                    .filter(activityFilter.predicate)
                    .filter(PositiveCountFilter())
                    .filter(EarnTypeFilterMatcher(this, params))
                    .toList()
                    .sortActivities(params.sorting)

            // Items built here have no help text or source campaign and take the first image URL,
            // or null when there is none.
            val feedItems = sortedActivities.map { activity ->
                EarnFeedItem(
                        id = activity.id,
                        title = activity.title,
                        numberOfPoints = activity.points,
                        imageLink = activity.imageUrls().firstOrNull(),
                        name = activity.name,
                        helpText = null,
                        sourceCampaignInfo = null,
                        earnCategory = AvailabilityMapper().mapAvailability(activity)
                )
            }

            // distinct earn types of the listed activities, always including OTHER
            val types = sortedActivities
                    .asSequence()
                    .map(EarnTypeMapper())
                    .distinct()
                    .toMutableList()
            types.add(EarnTypeFilter.OTHER)

            // The type list is ordered by EarnTypeComparator, while the feed items keep the order
            // produced by sortActivities.
            return Either.Right(GetActivitiesResult(feedItems, types.sortedWith(EarnTypeComparator())))
        } catch (t: Exception) {
            Logger2.logError(this.simpleName(), "Get activities failed!", t)
            return Either.Left(AppError.ServerError)
        }
    }

}
