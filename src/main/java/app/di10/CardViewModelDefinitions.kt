package app.di10

import address.regions.UserProfile
import app.rewards.EditorViewModel
import app.rewards.RewardRedeemTracker
import app.feed.Redeemer
import app.ui.AddressValidators

class CardViewModelDefinitions: Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        // No parameters are read; each of the four dependencies must be bound in scope or
        // resolution fails.
        return EditorViewModel(
            scope.b(null, null, AddressValidators::class) as AddressValidators,
            scope.b(null, null, UserProfile::class) as UserProfile,
            scope.b(null, null, Redeemer::class) as Redeemer,
            scope.b(null, null, RewardRedeemTracker::class) as RewardRedeemTracker
        )
    }
}
