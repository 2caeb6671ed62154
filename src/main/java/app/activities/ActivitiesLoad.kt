package app.activities

import address.regions.AppError
import address.regions.Either
import app.catalog.ActivitiesData
import app.catalog.ActivityQuery
import kotlinx.coroutines.CoroutineScope

/**
 * What [ActivityRepository] emits for [query]: the active activities (fetched again when the query
 * forces it or none are cached), then those the user has not completed (the history is fetched
 * once), then the ids of the user's favourite activities. They load one after the other, because
 * the second list is read from the activities the first load cached.
 */
internal suspend fun CoroutineScope.commerceViewModel(query: ActivityQuery): Either<AppError, ActivitiesData> {
    val active = ActivityRepository.loadActivities(query.forcedRefresh)
    val notCompleted = ActivityRepository.refreshTypeFilters()
    val favoriteIds = ActivityRepository.loadFavoriteActivities(query.forcedRefresh)
    return Either.Right(ActivitiesData(active, notCompleted, favoriteIds))
}
