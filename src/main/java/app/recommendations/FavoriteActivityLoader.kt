/*
 * Loads activity data for a location, turns up to a limit of its favorite IDs into group items
 * through the cache, and emits an error or the Recommendations, once per path through process.
 */
package app.recommendations

import app.activities.ActivityRepository
import app.catalog.ActivityQuery
import kotlinx.coroutines.flow.first
import address.regions.AppError
import address.regions.Either
import address.regions.FlowUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FavoriteActivityLoader : FlowUseCase<LocationChecker, Recommendations>(), KoinComponent {
    val repository: ActivityRepository by inject()
    val cache: ActivityItemCache by inject()
    override suspend fun process(params: LocationChecker) {
        val data = when (val result = repository.start(ActivityQuery(params.id)).first()) {
            is Either.Left<AppError> -> {
                emit(result)
                return
            }
            is Either.Right<app.catalog.ActivitiesData> -> result.value
        }
        // The limit applies to items only; with 5 favorites and limit 3, at most 3 items are built
        // but all 5 ids are emitted.
        val ids = data.favoriteIds.take(params.limit)
        val items = ids.mapNotNull { id ->
            cache.toGroupItem(data.availableList.firstOrNull { activity -> activity.id == id })
        }
        // An error only when favorites existed but none resolved; no favorites yields success with
        // an empty group.
        val errorItems = if (ids.isNotEmpty() && items.isEmpty()) Either.Left(
            AppError.Specific(
                "loading",
                "activity items could not be loaded for favorite IDs"
            )
        ) else Either.Right(
            Recommendations(
                ids = data.favoriteIds,
                items = ItemGroup(
                    type = ItemGroup.ItemType.ACTIVITY,
                    items = items
                )
            )
        )
        emit(errorItems)
    }

}
