/*
 * Turns an Either auth-state result into a suspended Boolean. A failure is handed to
 * AuthFailureCallback. A success resumes with true only for LOGGED_IN and with false for any other
 * state.
 */
package app.deeplink

import address.regions.AppError
import address.regions.Either
import app.profile2.AuthState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AuthStateCallback(private val owner: DeepLinkViewModel, private val continuation: Continuation<Boolean>) :
    (Either<AppError, AuthState>) -> Unit {

    override fun invoke(result: Either<AppError, AuthState>) {
        result.fold(
            failure = AuthFailureCallback(owner, continuation),
            success = {
                when (it) {
                    AuthState.LOGGED_IN -> continuation.resume(value = true)
                    else -> continuation.resume(value = false)
                }
            },
        )
    }
}
