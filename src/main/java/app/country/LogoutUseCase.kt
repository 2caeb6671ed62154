/*
 * Logs the user out by resetting the chat client deferred, clearing local user data, deleting the
 * push token, signing out of the auth provider, clearing the stored token and key, and posting a
 * LOGOUT event, in that order. `fetch` only forwards to `logout`, so the task runner and direct
 * callers run the same steps. The result is `Right(true)` whenever no step throws.
 */
package app.country

import app.account.UserSessionStore
import app.backend.AuthRepository
import app.chat.TwilioClientInitializer
import com.google.firebase.messaging.FirebaseMessaging
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials
import kotlinx.coroutines.CompletableDeferred as initialState
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.CancellationException
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class LogoutUseCase(
    private val localUserDataSource: UserSessionStore,
    private val sessionStorage: MideLioCredentials,
    private val firebaseAuthProvider: AuthRepository,
    private val sessionManager: AppEvents,
    private val logoutState: TwilioClientInitializer,
): AsyncTask<Boolean, AsyncTask.Companion>() {

    override suspend fun fetch(params: AsyncTask.Companion): Either<AppError, Boolean> = logout()

    suspend fun logout(): Either<AppError, Boolean> {
        // Installs a fresh, uncompleted deferred, so code that awaits the chat client after this
        // point waits for a new completion rather than getting the old value.
        logoutState.clientDeferred = initialState()
        localUserDataSource.clearData()
        // Drop the push token so this device stops receiving the user's notifications
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops here instead of being
            // swallowed by the catch-all below.
            throw e
        } catch (e: Exception) {
            // Token removal is best effort; logout continues without it
        }
        firebaseAuthProvider.auth.signOut()
        sessionStorage.userToken = null
        sessionStorage.userKey = null
        sessionManager.post(AppEvents.Event.LOGOUT)
        return Either.Right(true)
    }
}
