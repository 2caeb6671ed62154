/*
 * Fetches rewards from RewardsViewModel and reads its first emitted response. On success it
 * filters, sorts and maps the rewards into feed items and collects the category filters on offer.
 * Filtering groups the requested filters by kind and keeps a reward only if it passes each kind,
 * and it also reads the profile's available points. Error results from the source pass through
 * unchanged, and any thrown exception is logged and becomes AppError.ServerError.
 */
package app.feed

import app.activities.RewardsViewModel
import app.mapper.RewardMapper
import app.stash.Logger2
import app.stash.simpleName
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class GetRewardsUseCase(
    private val service: RewardsViewModel,
    private val mapper: RewardMapper,
    private val settings: UserProfile,
) :
    AsyncTask<GetRewardsResult, GetRewardsParams>() {

    override suspend fun fetch(params: GetRewardsParams): Either<AppError, GetRewardsResult> {

        return try {

            val flow = service.start(
                RewardsViewModel.GetRewardsParams(
                    singleItemId = params.singleItemId,
                    forcedRefresh = params.forcedRefresh
                )
            )

            // Only the first emission is read; an empty flow throws, and the catch below handles
            // it.
            when (val response = flow.first()) {
                is Either.Right -> {

                    // Filters are grouped by their concrete kind. A reward must pass every group,
                    // and within a group any one filter is enough. With no filters, every reward
                    // is kept.
                    val filtered = response.value.rewards.asSequence()

                        .filter { reward ->
                            params.filters.groupBy {
                                when (it) {
                                    is RewardTypeFilter -> RewardTypeFilter::class.java
                                    is RewardPointRangeFilter -> RewardPointRangeFilter::class.java
                                    is NewestFilter -> NewestFilter::class.java
                                    is RedeemStatus -> RedeemStatus::class.java
                                }
                            }.all { (clazz, filters) ->
                                when (clazz) {
                                    RewardTypeFilter::class.java -> {
                                        filters.any {
                                            it as RewardTypeFilter
                                            it.name == reward.categoryName
                                        }
                                    }

                                    RewardPointRangeFilter::class.java -> {
                                        filters.any {
                                            it as RewardPointRangeFilter
                                            if (it.max != null) {
                                                // A range whose min is greater than its max accepts
                                                // every reward; otherwise both ends are inclusive,
                                                // so min 100 and max 500 keeps rewards of 100, 300
                                                // and 500 points.
                                                it.min > it.max || (reward.numberOfPoints <= it.max && it.min <= reward.numberOfPoints)
                                            } else {
                                                // With no max, the range has no upper bound.
                                                reward.numberOfPoints >= it.min
                                            }
                                        }

                                    }

                                    NewestFilter::class.java -> {
                                        filters.any {
                                            it as NewestFilter
                                            // Whole days since dateStart in epoch millis,
                                            // truncated: a reward that started 36 hours ago counts
                                            // as 1 day and passes a 1-day filter.
                                            TimeUnit.MILLISECONDS.toDays(Instant.now().toEpochMilli() - reward.dateStart) <= it.days
                                        }

                                    }

                                    // The values of the filters in this group are not read; only
                                    // the current point balance decides.
                                    RedeemStatus::class.java -> {
                                        // Enough points satisfies this filter group
                                        settings.availablePoints >= reward.numberOfPoints
                                    }

                                    else -> true
                                }
                            }
                        }
                        .toList()

                    // Sorting runs on the filtered list, and mapper then converts each reward into
                    // a feed item.
                    val sorted = RewardSorter.sort(
                        filtered,
                        params.sorting
                    )

                    val result = sorted.map(mapper::map)

                    // Type filters come from all returned rewards, not just the filtered ones, so
                    // choosing a category does not hide the others. A null category maps to
                    // RewardTypeFilter.OTHER, and the list is de-duplicated and ordered by name.
                    val typeFilters =
                        response.value.rewards.asSequence().map { rewardItem ->
                            rewardItem.categoryName?.let { category ->
                                RewardTypeFilter(category)
                            } ?: RewardTypeFilter.OTHER
                        }.distinct().toList().sortedBy { it.name }


                    Either.Right(
                        GetRewardsResult(
                            items = result,
                            typeFilters = typeFilters
                        )
                    )
                }

                is Either.Left -> Either.Left(response.value)
            }

        } catch (e: Exception) {
            // Catches any exception from the source, filtering or mapping, logs it and reports
            // ServerError.
            Logger2.logError(
                this.simpleName(),
                "Get rewards use case failed",
                e
            )
            Either.Left(
                AppError.ServerError
            )
        }
    }
}
