/*
 * When the account deletion result arrives, signs the Firebase user out and posts a one-shot event
 * that navigates to the onboarding screen with pop-up-to-root options.
 */
package app.profile3

import app.ui.OneShotEvent
import com.google.firebase.auth.FirebaseAuth
import com.galdatec.hatch.uicommon.navigation.NavigationUris
import app.ui.NavigationTarget

class OnboardingNavigationFunction(private val receiver: DeleteAccountViewModel) : (Boolean) -> Unit {

    /**
     * isSuccess is not read, so both steps run for either outcome.
     */
    override fun invoke(isSuccess: Boolean) {
        FirebaseAuth.getInstance().signOut()

        receiver.deleteResult.setValue(
            OneShotEvent(
                NavigationTarget.NavigateWithOptions(
                    NavigationUris.ONBOARDING_SCREEN,
                    PopUpToRootOptionsReference
                )
            )
        )
    }
}
