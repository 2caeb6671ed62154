/*
 * Builds RewardLoader from three scope lookups and two mappers it constructs itself, so the
 * mappers are new on each call and never come from Koin. Its RewardsRepository is app.activity's,
 * not the app.recommendations type that FeatureModule binds.
 */
package di.feature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import address.regions.UserProfile
import app.activity.ActivityRepository
import app.activity.RewardsRepository
import app.mapping.RedeemedRewardMapper
import app.profile2.RewardItemMapper
import app.profile2.RewardLoader

class UseCaseFactory : (Scope, ParametersHolder) -> RewardLoader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RewardLoader {
        return RewardLoader(
            scope.get(ActivityRepository::class, null, null),
            scope.get(RewardsRepository::class, null, null),
            scope.get(UserProfile::class, null, null),
            RedeemedRewardMapper(),
            RewardItemMapper()
        )
    }
}
