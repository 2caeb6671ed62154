/*
 * Assembles the rewards screen data: reward items, redeemed rewards, reward categories and
 * favourite ids, each taken from an in-memory cache unless a refresh is forced or that cache is
 * empty. process calls safeRequest, which starts the four loads concurrently, waits for all of
 * them, attaches category names, writes the rewards back into the cache and hands them with the
 * redeemed list to rewardsMapper.excludeRedeemed. Any exception thrown on that path is mapped to
 * an ApiError and emitted as a Left. The allRewardsCached flag and the shared cache together
 * decide whether a later list request may reuse cached rewards.
 */
package app.activities

import app.activity.ActivityRepository
import app.activity.RewardsRepository
import app.catalog.RewardsData
import app.mapping.RedeemedRewardMapper
import app.pairs.RewardFilter
import app.result.RewardCategory
import app.result.RedeemedReward
import app.result.RewardItem
import app.stash.Logger2
import app.stash.simpleName
import errormapping.ApiError
import errormapping.ResultErrorMapper
import model.FavoriteModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import address.regions.Either
import address.regions.FlowUseCase
import address.regions.UserProfile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object RewardsViewModel : FlowUseCase<RewardsViewModel.GetRewardsParams, RewardsData>(), KoinComponent {
    private val rewardsRepository: RewardsRepository by inject()
    private val rewardsCache: ActivityRepository by inject()
    private val rewardsMapper: RewardFilter by inject()
    private val userSession: UserProfile by inject()
    private val rewardQuery: RedeemedRewardMapper by inject()

    private val errorMapper: ResultErrorMapper by inject()

    // False while the cached rewards may hold single items only, so that a list request loads
    // the whole list.
    private var allRewardsCached = false

    /**
     * An empty cache counts as a miss, so when the user has no favourites every call goes to the
     * server.
     */
    internal suspend fun loadFavoriteRewards(forcedRefresh: Boolean): List<String> {
        val cached = rewardsCache.favoriteIds.toList()
        if (!forcedRefresh && cached.isNotEmpty()) return cached
        val response = rewardsRepository.cloudFunctions.listFavoriteKeys(userSession.stashId, FavoriteModel.REWARD)
        val rewards = response.toList()
        // Clearing before addAll makes the fetched keys replace the cached ones rather than append
        // to them.
        rewardsCache.favoriteIds.clear()
        rewardsCache.favoriteIds.addAll(rewards)
        return rewards
    }

    internal suspend fun loadRedeemedRewards(forcedRefresh: Boolean): List<RedeemedReward> {
        val cached = rewardsCache.getRedeemed()
        if (!forcedRefresh && cached.isNotEmpty()) return cached
        val redeemedRewards = rewardsRepository.getRedeemedRewards(
            userSession.stashId,
            rewardQuery
        )
        rewardsCache.redeemedRewards.clear()
        rewardsCache.redeemedRewards.addAll(redeemedRewards)
        rewardsCache.redeemedIds.clear()
        return redeemedRewards
    }

    internal suspend fun loadRewardCategories(forcedRefresh: Boolean): List<RewardCategory> {
        val cached = rewardsCache.rewardCategories.toList()
        if (!forcedRefresh && cached.isNotEmpty()) return cached
        val categories = rewardsRepository.getRewardCategories()
        rewardsCache.rewardCategories.clear()
        rewardsCache.rewardCategories.addAll(categories)
        return categories
    }

    internal suspend fun loadRewards(forcedRefresh: Boolean, singleItemId: String?): List<RewardItem> {
        // A cached list is reused only if all four conditions hold; a single-item request always
        // fetches, because the cache may lack that item or hold an older copy of it.
        if (!forcedRefresh && singleItemId == null && allRewardsCached && rewardsCache.rewards.isNotEmpty()) return rewardsCache.rewards.toList()
        val updates = rewardsRepository.getActiveRewards(singleItemId)

        // groupBy keeps the order in which groups first appear: items A(g1), B(g2), C(g1) give g1
        // to [A, C] and g2 to [B].
        val rewardsById = updates.groupBy { it.groupId }

        // Items sharing a group id are merged into the first one, which carries the others as variants.
        val bundled = rewardsById.mapNotNull { (_, rewardGroup) ->
            if (rewardGroup.isEmpty()) return@mapNotNull null
            val firstReward = rewardGroup.first()
            // Only items with both a variant name and a variant value become variants, and this
            // includes the first item itself.
            val rewardUpdates = rewardGroup.mapNotNull { item ->
                val variantName = item.variantName
                val variantValue = item.variantValue
                if (variantName != null && variantValue != null) {
                    RewardItem.RewardItemUpdate(item.points, item.id, variantName, variantValue, item.currentQuantity)
                } else {
                    null
                }
            }

            // For A(id a1, group g1, size M) and C(id c1, group g1, size L) the result is one item
            // with id g1 and two variants; a lone item without variant fields keeps its own id.
            firstReward.copy(
                id = when {
                    rewardUpdates.isEmpty() -> firstReward.id
                    else -> firstReward.groupId
                },
                variants = rewardUpdates
            )
        }
        return bundled
    }

    override suspend fun process(request: GetRewardsParams) {
        val result: Either<ApiError, RewardsData> = try {
            safeRequest(request)
        } catch (e: Exception) {
            // The failure is logged and turned into a Left, so emit runs once per process call
            // whether or not the loads succeed.
            val apiError = errorMapper.map(e)
            Logger2.logError(simpleName(), "get rewards failure", e)
            Either.Left(apiError)
        }
        emit(result)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private suspend fun safeRequest(request: GetRewardsParams): Either<ApiError, RewardsData> {
        // All four jobs are started before any await, so they run at the same time; GlobalScope
        // makes them independent of the caller, and an exception from one surfaces at its await.
        val rewards = GlobalScope.async { loadRewards(request.forcedRefresh, request.singleItemId) }
        val redeemedRewards = GlobalScope.async { loadRedeemedRewards(request.forcedRefresh) }
        val rewardCategories = GlobalScope.async { loadRewardCategories(request.forcedRefresh) }
        val favoriteRewards = GlobalScope.async { loadFavoriteRewards(request.forcedRefresh) }

        val rewardItems = rewards.await()
        val redeemedItems = redeemedRewards.await()
        val categories = rewardCategories.await()
        val favoriteItems = favoriteRewards.await()

        val categorisedRewards = rewardItems.map { reward ->
            val category = categories.find { it.id == reward.categoryId.toString() }
            reward.copy(categoryName = category?.name)
        }.also { categorised ->
            if (request.singleItemId == null) {
                rewardsCache.rewards.clear()
                rewardsCache.rewards.addAll(categorised)
                allRewardsCached = true
            } else {
                // GetRewardItemUseCase looks the item up in the cache after this fetch, so the
                // item replaces its cached copy and the other rewards stay.
                if (rewardsCache.rewards.isEmpty()) allRewardsCached = false
                // A fetched item replaces the cached entry with the same id in place, or is
                // appended if none exists.
                categorised.forEach { item ->
                    val index = rewardsCache.rewards.indexOfFirst { it.id == item.id }
                    if (index >= 0) rewardsCache.rewards[index] = item else rewardsCache.rewards.add(item)
                }
            }
        }
        // The redeemed rewards list is passed as redeemedIds.
        val unredeemedRewards = rewardsMapper.excludeRedeemed(
            rewardItems = categorisedRewards,
            redeemedIds = redeemedItems
        )
        return Either.Right(
            RewardsData(
            rewards = unredeemedRewards,
            favoriteIds = favoriteItems
        )
        )
    }

    /**
     * With the defaults, a request reuses the cached full list when allRewardsCached is set and
     * the cache is not empty.
     */
    data class GetRewardsParams(
        val forcedRefresh: Boolean = false,
        val singleItemId: String? = null
    )
}
