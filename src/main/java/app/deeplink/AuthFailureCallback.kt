/*
 * Handles a failed authorization-state lookup by logging the error and resuming the waiting
 * coroutine with false, so a failure counts as not logged in.
 */
package app.deeplink

import address.regions.AppError
import app.stash.Logger2
import app.stash.simpleName
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AuthFailureCallback(private val owner: DeepLinkViewModel, private val continuation: Continuation<Boolean>) :
    (AppError) -> Unit {

    override fun invoke(failure: AppError) {
        Logger2.logDebug(owner.simpleName(), "get authorization state failure: $failure")
        continuation.resume(value = false)
    }
}
