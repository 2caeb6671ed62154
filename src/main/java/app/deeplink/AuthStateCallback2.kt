/*
 * Handles a yes/no result for the splash view model. A true result publishes a one-shot cart
 * navigation event with a fixed action id. A false or failed result falls back to rechecking the
 * authorization state.
 */
package app.deeplink

import androidx.navigation.ActionOnlyNavDirections
import address.regions.AppError
import address.regions.Either
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class AuthStateCallback2(private val owner: SplashViewModel) : Function1<Either<AppError, Boolean>, Unit> {

    override fun invoke(it: Either<AppError, Boolean>) {
        val either = it
        when (either) {
            is Either.Left -> {
                // A failure is never shown to the user; it takes the same path as a false answer.
                owner.checkAuthState()
            }
            is Either.Right -> {
                if (either.b) {
                    val stateNavigation = NavigationTarget.CartNavigation(
                        ActionOnlyNavDirections(2131361870)
                    )
                    owner.stateLiveData.setValue(OneShotEvent(stateNavigation))
                } else {
                    owner.checkAuthState()
                }
            }
        }
    }
}
