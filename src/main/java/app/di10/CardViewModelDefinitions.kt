/*
 * Builds an EditorViewModel from four dependencies resolved by class in the given scope. Caller
 * parameters are ignored, and a missing binding for any of the four makes resolution fail.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import address.regions.UserProfile
import app.rewards.EditorViewModel
import app.rewards.RewardRedeemTracker
import app.feed.Redeemer
import app.ui.AddressValidators

class CardViewModelDefinitions: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return EditorViewModel(
            scope.get(AddressValidators::class, null, null) as AddressValidators,
            scope.get(UserProfile::class, null, null) as UserProfile,
            scope.get(Redeemer::class, null, null) as Redeemer,
            scope.get(RewardRedeemTracker::class, null, null) as RewardRedeemTracker
        )
    }
}
