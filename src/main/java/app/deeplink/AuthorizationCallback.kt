/*
 * Receives the authorization state for the splash view model. On success it stores the state,
 * emits navigation only if the owner is already initialized, and tracks an analytics event. A
 * failure is only logged.
 */
package app.deeplink

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import address.regions.AppError
import address.regions.Either
import app.profile2.AuthState
import app.stash.Logger2
import app.stash.simpleName

class AuthorizationCallback(private val owner: SplashViewModel) : Function1<Either<AppError, AuthState>, Unit> {

    override fun invoke(state: Either<AppError, AuthState>) {
        when (state) {
            is Either.Left -> {
                Logger2.logInfo(
                    tag = owner.simpleName(),
                    msg = "get authorization state failure: ${state.a}"
                )
            }
            is Either.Right -> {
                // Stored even when initialized is false, so the state stays on the owner although
                // no navigation is emitted here.
                owner.authState = state.b
                if (owner.initialized) {
                    owner.emitNavigation()
                }
                Analytics.trackEvent(AnalyticsEvent.Authorization.STATE_RECEIVED)
            }
        }
    }
}
