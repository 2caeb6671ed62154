/*
 * Loads activities, favorite activity ids and type filters on the IO dispatcher and bundles them
 * into ActivitiesData, with query.refresh passed to the first two loads.
 */
package app.activities

import app.catalog.ActivitiesData
import app.catalog.ActivityQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import address.regions.AppError
import address.regions.Either

class ActivityReportLoader(private val query: ActivityQuery) {
    /**
     * Always returns Right, so an exception from any of the three sequential loads propagates to
     * the caller.
     */
    suspend fun load(): Either<AppError, ActivitiesData> = withContext(Dispatchers.IO) {
        val activities = ActivityRepository.loadActivities(query.refresh)
        val ids = ActivityRepository.loadFavoriteActivities(query.refresh)
        val filters = ActivityRepository.refreshTypeFilters()
        val data = ActivitiesData(activities, filters, ids)
        Either.Right(data)
    }
}
