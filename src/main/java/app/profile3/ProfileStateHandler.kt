/*
 * Passes each user profile it receives to the view model's buildSummary and returns nothing.
 */
package app.profile3

import address.regions.UserProfile

internal class ProfileStateHandler(
    private val viewModel: ProfileEditViewModel,
) : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {
        viewModel.buildSummary(profile)
    }
}
