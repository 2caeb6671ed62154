/*
 * Refreshes the signed-in user's profile. It fetches the remote profile and the session-store user
 * for the given stash id, merges them with the session values from the params through
 * `ProfileMapper`, saves the result locally and returns it. Certain failures also start
 * `LogoutUseCase` through `AsyncTask.start`: a `ParseFailure` from the profile call, or specific
 * HTTP 400 error bodies.
 */
package app.country

import app.account.AccountRepository
import app.account.Session as SessionInfo
import app.account.UserSessionStore
import app.profile.AggregateRemoteProfile
import com.squareup.moshi.Moshi
import com.galdatec.hatch.network.MideLioHttpErrorDto
import com.galdatec.hatch.network.ProfileDto
import com.galdatec.hatch.network.UserDto
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import retrofit2.HttpException

class RefreshProfileUseCase(private val remoteUserDataSource: AccountRepository,
                                   private val localUserDataSource: UserSessionStore,
                                   private val profileMapper: ProfileMapper,
                                   private val logoutUC: LogoutUseCase,
                                   private val moshi: Moshi
) : AsyncTask<UserProfile, RefreshProfileParams>() {

    /**
     * Any exception ends as Left(UnknownError). Only an HTTP 400 whose MideLio error body
     * reports invalid access or an invalid token also starts a logout.
     */
    override suspend fun fetch(params: RefreshProfileParams): Either<AppError, UserProfile> {
        try {
            val profileResult = remoteUserDataSource.getActiveUserProfile()
            // `getUser` may return null; `mapToResult` turns that case into `Left(Unexpected)`.
            val sessionDto = remoteUserDataSource.sessionStore.getUser(params.stashId)

            // Returning inside the try means only thrown exceptions reach the `UnknownError`
            // fallback after the catch.
            return mapToResult(profileResult, sessionDto, params)

        } catch (e: Exception) {
            // An invalid MideLio session means the user has to log in again
            if (e is HttpException) {
                if (e.code() == 400) {
                    e.response()?.let { response ->
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val mideLioError = moshi.adapter(MideLioHttpErrorDto::class.java)
                                .fromJson(errorBody.string())
                            mideLioError?.let { cError ->
                                if (cError.error.contains("user_access_invalid", true)) {
                                    // Whether or not a logout is started, the caller still gets
                                    // `Left(UnknownError)` from the line after the catch.
                                    AsyncTask.start(logoutUC, AsyncTask.Companion)
                                } else if (cError.message.contains("token", false) &&
                                    cError.message.contains("invalid", false)) {
                                    AsyncTask.start(logoutUC, AsyncTask.Companion)
                                }
                            }
                        }
                    }
                }
            }
        }
        return Either.Left(AppError.UnknownError)
    }

    /**
     * On `Right` with a non-null session user, it builds the aggregate, maps it, saves it and
     * returns it. `Left` values pass through unchanged.
     */
    private fun mapToResult(result: Either<AppError, ProfileDto>, sessionDto: UserDto?,
                            params: RefreshProfileParams): Either<AppError, UserProfile> {
        when (result) {
            is Either.Right -> {

                sessionDto?.let { sDto ->
                    val aggregate = AggregateRemoteProfile(result.value,
                        sDto, SessionInfo(params.sessionId, params.sessionExpiration, params.length))
                    val accountInfo = profileMapper.convert(aggregate)
                    // The profile is saved before it is returned, so local storage already holds
                    // it when the caller sees `Right`.
                    localUserDataSource.saveUserProfile(accountInfo)
                    return Either.Right(accountInfo)

                } ?: return Either.Left(AppError.Unexpected)
            }

            is Either.Left -> {
                // Only `ParseFailure` starts a logout; every other error is returned without side
                // effects.
                if (result.value == AppError.ParseFailure) {
                    AsyncTask.start(logoutUC, AsyncTask.Companion)
                }
                return Either.Left(result.value)
            }

            else -> return Either.Left(AppError.Unexpected)
        }
    }
}
