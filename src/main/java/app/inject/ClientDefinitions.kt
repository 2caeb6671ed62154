/*
 * Builds objects for Koin according to the variant fixed at construction: 0 gives a new
 * ReferenceCodeValidator and any other value a GetRewardsUseCase.
 */
package app.inject

import address.regions.UserProfile
import app.activities.RewardsViewModel
import app.feed.GetRewardsUseCase
import app.mapper.RewardMapper
import app.ui.ReferenceCodeValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClientDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // The else branch takes every other value, e.g. 1 or -1, and resolves RewardsViewModel,
        // RewardMapper and UserProfile from the calling scope with no name or parameters.
        return when (variant) {
            0 -> ReferenceCodeValidator()
            else -> GetRewardsUseCase(
                scope.get(RewardsViewModel::class, null, null),
                scope.get(RewardMapper::class, null, null),
                scope.get(UserProfile::class, null, null)
            )
        }
    }
}
