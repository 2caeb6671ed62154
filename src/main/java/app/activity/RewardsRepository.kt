/*
 * Fetches reward listings, redemption history and categories from remote APIs, and places reward
 * orders through a functions client. Results are turned into app-level reward types by injected
 * mappers and converters. The active-reward lookup logs and rethrows its failures, and the history
 * and category reads do not catch at all, so callers must handle exceptions from these. Redemption
 * instead turns every caught exception into a BalanceResult value.
 */
package app.activity

import address.regions.Address
import address.regions.Converter
import address.regions.Either
import app.backend.FunctionsClient
import app.backend.UserDataManager
import app.mapping.CampaignDataMapper
import app.mapping.RewardDtoMapper
import app.network.api.HatchApi
import app.network.api.ProfileApi
import com.galdatec.hatch.network.RedeemedRewardDto
import app.result.BalanceResult
import app.result.RedeemedReward
import app.result.RewardCategory
import app.result.RewardItem
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.firebase.FunctionInvocationException

class RewardsRepository(
    private val primaryApi: HatchApi,
    private val secondaryApi: ProfileApi,
    private val rewardsService: FunctionsClient,
    val cloudFunctions: UserDataManager,
    private val rewardMapper: RewardDtoMapper,
    private val rewardItemMapper: CampaignDataMapper,
) {
    /**
     * With no profile id, each reward from the primary API is mapped; with one, the profile lookup
     * gives a one-element list on Right and an empty list on Left, where the error value is
     * dropped.
     */
    suspend fun getActiveRewards(profileId: String?): List<RewardItem> {
        try {
            return if (profileId == null) {
                val fetchedResults = primaryApi.getRewards("1")
                // The cast runs on each item, so a mapper result of another type throws
                // ClassCastException, which the catch below logs and rethrows.
                fetchedResults.map { rewardMapper.map(it) as RewardItem }
            } else {
                when (val result = secondaryApi.fetchProfile(profileId)) {
                    is Either.Right -> listOf(rewardItemMapper.map(result.value) as RewardItem)
                    is Either.Left -> {
                        val error = result.value
                        listOf()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here, including one raised by a mapper, is logged and then rethrown
            // unchanged.
            Logger2.logWarning(simpleName(), "get active rewards failure", e)
            throw e
        }
    }

    /**
     * There is no catch here, so API or converter exceptions reach the caller without being
     * logged.
     */
    suspend fun getRedeemedRewards(userId: String, converter: Converter<RedeemedRewardDto, RedeemedReward>): List<RedeemedReward> {
        return primaryApi
            .getRedemptionHistory(userId)
            .map { converter.convert(it) }
    }

    suspend fun getRewardCategories(): List<RewardCategory> {
        return primaryApi
            .getRewardCategories()
            .map { RewardCategory(it.id, it.name) }
    }

    suspend fun redeemReward(
        userId: String,
        rewardId: String,
        quantity: Int,
        address: Address,
    ): BalanceResult {
        return try {
            // orEmpty turns null address fields into empty strings, so placeOrder receives no
            // nulls.
            val result =
                rewardsService.placeOrder(
                    userId,
                    rewardId,
                    quantity,
                    address.firstName.orEmpty(),
                    address.lastName.orEmpty(),
                    address.street.orEmpty(),
                    address.state.orEmpty(),
                    address.city.orEmpty(),
                    address.telephone.orEmpty(),
                    address.zip.orEmpty(),
                    address.country.orEmpty(),
                )
            BalanceResult.BalanceSuccess(result.balance)
        } catch (e: FunctionInvocationException) {
            // A function invocation failure becomes BalanceEmpty; this catch must stay above the
            // general Exception catch, or that one would take these exceptions first.
            Logger2.logWarning(simpleName(), "redeemReward failure", e)
            BalanceResult.BalanceFailure.BalanceEmpty
        } catch (e: Exception) {
            Logger2.logWarning(simpleName(), "redeemReward failure", e)
            // Any other failure keeps its exception inside BalanceUnknown.
            BalanceResult.BalanceFailure.BalanceUnknown(e)
        }
    }
}
