package di.feature

import address.regions.UserProfile
import app.activity.ActivityRepository
import app.activity.RewardsRepository
import app.mapping.RedeemedRewardMapper
import app.profile2.RewardItemMapper
import app.profile2.RewardLoader

/**
 * The two mappers are created fresh on each call instead of being looked up. RewardsRepository
 * here is app.activity's.
 */
class UseCaseFactory : (df.a_2, af.a_2) -> RewardLoader {
    override fun invoke(scope: df.a_2, parameters: af.a_2): RewardLoader {
        return RewardLoader(
            scope.b(null, null, ActivityRepository::class),
            scope.b(null, null, RewardsRepository::class),
            scope.b(null, null, UserProfile::class),
            RedeemedRewardMapper(),
            RewardItemMapper()
        )
    }
}
