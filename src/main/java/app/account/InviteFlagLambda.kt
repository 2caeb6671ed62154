/*
 * Sends the email to orderApi.updateProfile and logs an info message only when the call returns
 * Either.Left. A Right result is ignored, and the scope is used only to derive the log tag.
 */
package app.account

import address.regions.Either
import app.stash.Logger2
import app.stash.simpleName
import kotlinx.coroutines.CoroutineScope

internal class InviteFlagLambda(
    private val service: AccountRepository,
    private val email: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (service.orderApi.updateProfile(email)) {
            is Either.Left -> {
                // priority 4 is android.util.Log.INFO
                Logger2.logInfo(scope.simpleName(), "Getting invite flag for signup failed")
            }
            is Either.Right -> Unit
        }
    }
}
