/*
 * Calls deleteAccount with the profile's stashId, runs the injected logout only on a ParseFailure,
 * then deletes the Firebase messaging token whatever the outcome and returns the repository result
 * unchanged.
 */
package app.profile2

import app.country.LogoutUseCase
import app.country2.CountryRepository
import base.BaseRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

/**
 * Use case for removing the FCM token
 */
class FcmTokenRemover(
    private val service: CountryRepository,
    private val logout: LogoutUseCase,
    private val config: UserProfile,
) : BaseRepository() {

    /**
     * Delete the FCM token, logging out when the account call fails to parse
     */
    suspend fun deleteFcmToken(): Either<AppError, Unit> {
        val fcmResult = service.deleteAccount(
            config.stashId
        )

        when (fcmResult) {
            is Either.Left -> {
                // Any other Left error is returned without logging out.
                if (fcmResult.value == AppError.ParseFailure) {
                    logout.execute2(AsyncTask) { }
                }
            }

            is Either.Right -> {
                // Nothing
            }
        }


        // Runs after either branch, so the token is removed even when the repository call failed.
        FirebaseMessaging.getInstance().deleteToken().await()

        return fcmResult
    }
}
