/*
 * Logs out by replacing the chat client deferred, clearing stored session data, deleting the
 * Firebase token on a best-effort basis, signing out of auth, nulling the stored credentials and
 * tracking a logout event. It returns Right(true) once every step has run.
 */
package app.profile2

import app.account.UserSessionStore
import app.backend.AuthRepository
import app.chat.TwilioClientInitializer
import com.google.firebase.messaging.FirebaseMessaging
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.await
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

/**
 * Logout use case
 */
class LogoutUseCase(
    private val auth: UserSessionStore,
    private val session: MideLioCredentials,
    private val analytics: AuthRepository,
    private val tracker: AppEvents,
    private val userState: TwilioClientInitializer,
) : AsyncTask<Boolean, AsyncTask.Companion>() {

    /**
     * Ignores its params and delegates, so running through the task base follows the same path as
     * calling logout directly.
     */
    override suspend fun fetch(params: AsyncTask.Companion): Either<AppError, Boolean> = logout()

    /**
     * Logout
     */
    suspend fun logout(): Either<AppError, Boolean> {

        // Reset the pending client so a new one is created on next login
        userState.clientDeferred = CompletableDeferred()

        auth.clearData()

        // Cancellation is rethrown so coroutine cancellation still stops the logout; any other
        // exception from token deletion is swallowed and the later steps still run.
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Token removal is best effort; logout continues without it
        }

        analytics.auth.signOut()

        session.userToken = null
        session.userKey = null

        tracker.track(
            AppEvents.NavigatorEvent.LOGOUT,
        )

        return Either.Right(true)
    }
}
