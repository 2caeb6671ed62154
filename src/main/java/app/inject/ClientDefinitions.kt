package app.inject

import address.regions.UserProfile
import app.activities.RewardsViewModel
import app.feed.GetRewardsUseCase
import app.mapper.RewardMapper
import app.ui.ReferenceCodeValidator

/**
 * Only 0 builds ReferenceCodeValidator; every other variant builds GetRewardsUseCase from three
 * scoped dependencies, including RewardsViewModel.
 */
class ClientDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            0 -> ReferenceCodeValidator()
            else -> GetRewardsUseCase(
                scope.b(null, null, RewardsViewModel::class),
                scope.b(null, null, RewardMapper::class),
                scope.b(null, null, UserProfile::class)
            )
        }
    }
}
