/*
 * Loads rewards data for a location, resolves every favorite ID into a reward group item through
 * the cache, and emits the Recommendations, or the request's error unchanged.
 */
package app.recommendations

import app.activities.RewardsViewModel
import kotlinx.coroutines.flow.first
import address.regions.AppError
import address.regions.Either
import address.regions.FlowUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object RewardActivityLoader : FlowUseCase<LocationChecker, Recommendations>(), KoinComponent {
    val repository: RewardsViewModel by inject()
    val cache: RewardItemCache by inject()
    override suspend fun process(params: LocationChecker) {
        val data = when (
            val result = repository.start(
                RewardsViewModel.GetRewardsParams(
                    params.id
                )
            )
                .first()
        ) {
            is Either.Left<AppError> -> {
                emit(result)
                // Return keeps the success emission below from also running.
                return
            }
            is Either.Right<app.catalog.RewardsData> -> result.value
        }
        val favorites = data.favoriteIds
        val rewards = data.rewards
        // No limit applies here; favorites without a matching reward, or whose conversion yields
        // null, are dropped, so items can be fewer than ids.
        val items = favorites.mapNotNull { id ->
            cache.toGroupItem(rewards.firstOrNull { reward -> reward.id == id })
        }
        val result = Recommendations(
            ids = favorites,
            items = ItemGroup(
                type = ItemGroup.ItemType.REWARD,
                items = items,
            )
        )
        // Success is emitted even when no favorite resolved.
        emit(Either.Right(result))
    }

}
