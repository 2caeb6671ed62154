/*
 * Sends the profile screen to onboarding by posting a one-shot navigation event. The event carries
 * the onboarding URI and the options from PopUpToRootNavOptionsFunction, and it is the same
 * whatever fromSignup holds.
 */
package app.profile3

import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.NavigationUris

internal class OnboardingLauncher(
    private val viewModel: ProfileEditViewModel,
) : (Boolean) -> Unit {
    override fun invoke(fromSignup: Boolean) {
        viewModel.profileState.value =
            OneShotEvent(
                NavigationTarget.NavigateWithOptions(
                    NavigationUris.ONBOARDING_SCREEN,
                    PopUpToRootNavOptionsFunction,
                ),
            )
    }
}
