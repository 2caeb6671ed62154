/*
 * Wraps one call to RewardsViewModel.loadRedeemedRewards, passing through the params'
 * forcedRefresh flag.
 */
package app.activities

class ActivityRefreshLambda(
    private val params: RewardsViewModel.GetRewardsParams,
) {
    suspend operator fun invoke(): Any {
        return RewardsViewModel.loadRedeemedRewards(params.forcedRefresh)
    }
}
