/*
 * Resolves one reward by id into a detail model, first from the items the repository already holds
 * and, if it is not there, again after a forced single-item refresh through GetRewardsUseCase.
 * findFirstMatch does the lookup. toResult derives per-user quantities, favorite status and
 * defaults from the repository's favorites and from the session's points and past redemptions.
 */
package app.feed

import app.activity.ActivityRepository
import app.catalog.RewardDetailItem
import app.mapper.OrderInteractor
import app.pairs.ResultPair
import app.result.RewardItem
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class GetRewardItemUseCase(
    private val store: ActivityRepository,
    private val getRewardsUseCase: GetRewardsUseCase,
    private val config: ResultPair,
    private val clock: OrderInteractor
) : AsyncTask<RewardDetailItem, GetRewardItemUseCase.ItemRequest>() {
    class ItemRequest(
        val itemId: String,
        val allowCache: Boolean
    )

    override suspend fun fetch(params: ItemRequest): Either<AppError, RewardDetailItem> {
        /**
         * If the item is already held, the result returns at once with no refresh.
         */
        findFirstMatch(params)?.let { match ->
            return toResult(match)
        }
        /**
         * Forces a refresh limited to this id, and only its success or failure is used, not its
         * content.
         */
        val getRewardsUseCase = getRewardsUseCase.fetch(
            GetRewardsParams(forcedRefresh = true, singleItemId = params.itemId)
        )

        if (getRewardsUseCase is Either.Left) {
            return Either.Left(getRewardsUseCase.a)
        } else {
            // Searches store.items again after the refresh; if the id is still absent the call
            // fails with AppError.Unexpected instead of returning null.
            findFirstMatch(params)?.let {
                return toResult(it)
            } ?: return Either.Left(AppError.Unexpected)
        }
    }

    /**
     * Returns the first held item whose id equals itemId, or null; both allowCache branches
     * compare only the id.
     */
    fun findFirstMatch(request: ItemRequest): RewardItem? =
        store.items.firstOrNull { item: RewardItem ->
            if (request.allowCache) {
                item.id == request.itemId
            } else {
                item.id == request.itemId
            }
        }


    fun toResult(item: RewardItem): Either<AppError, RewardDetailItem> {
        // A non-null, non-zero maxPerUser, minus the quantities this user already redeemed of this
        // reward, capped at currentQuantity; a null or 0 cap falls back to currentQuantity.
        // Example: cap 5, past redemptions of 2 and 1, stock 10 gives 2.
        val maxPerUser: Int =
            item.maxPerUser?.takeIf { it != 0 }?.let {
                it - config.session.userRewards().filter { userItem ->
                    userItem.rewardId == item.id
                }.sumOf { userItem ->
                    userItem.quantity
                }
            }?.coerceAtMost(item.currentQuantity)
                ?: item.currentQuantity
        // Also limited by affordability using integer division: 250 points at 100 each gives 2, so
        // min(2, 2) is 2. A zero-point item uses 10 instead of dividing.
        val availableQuantityForUser: Int = minOf(
            maxPerUser,
            if (item.numberOfPoints == 0) 10 else config.sessionStore.availablePoints / item.numberOfPoints
        )

        val isFavorite = store.favoriteIds.toSet().contains(item.id)
        // A missing end date becomes Long.MAX_VALUE, so it is later than any real timestamp.
        val dateEnd = item.dateEnd ?: Long.MAX_VALUE
        // A totalQuantity of 0 never counts as sold out, even when currentQuantity is 0.
        val isSoldOut: Boolean = item.currentQuantity == 0 && item.totalQuantity > 0
        // minAge is passed on only when isMinAgeRequired is set; otherwise, or when minAge is
        // null, it is 0.
        val minAge: Int = item.minAge?.takeIf {
            item.isMinAgeRequired
        } ?: 0

        // Each variant's sku becomes its variationId.
        val variations = item.variations.mapTo(ArrayList()) { variant ->
            RewardDetailItem.Variation(
                quantity = variant.quantity,
                variationId = variant.sku,
                size = variant.size,
                color = variant.color
            )
        }

        return Either.Right(
            RewardDetailItem(
                id = item.id,
                groupId = item.groupId,
                title = item.title,
                description = item.description,
                currentQuantity = item.currentQuantity,
                totalQuantity = item.totalQuantity,
                numberOfPoints = item.numberOfPoints,
                dateStart = item.dateStart,
                dateEnd = dateEnd,
                isSoldOut = isSoldOut,
                maxPerUser = item.maxPerUser,
                availableQuantityForUser = availableQuantityForUser,
                minAge = minAge,
                termsUrl = item.termsUrl,
                isDigitalDownload = item.isDigitalDownload,
                isEnabled = item.isEnabled,
                isFavorite = isFavorite,
                imageLinks = item.imageLinks,
                shippingRequired = item.shippingRequired,
                variations = variations
            )
        )
    }
}
