/*
 * Wraps one call to RewardsViewModel.loadRewards with the params' forcedRefresh flag and
 * singleItemId.
 */
package app.activities

class ActivityToggleLambda(
    private val params: RewardsViewModel.GetRewardsParams,
) {
    suspend operator fun invoke(): Any {
        return RewardsViewModel.loadRewards(params.forcedRefresh, params.singleItemId)
    }
}
