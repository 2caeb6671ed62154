package com.galdatec.hatch.feed.domain.usecase.activity

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import app.backend.FunctionsClient
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.firebase.FunctionInvocationException

/**
 * Claims the points of one activity (its id is the parameter) for the signed-in user through the
 * creditActivity cloud function. The result tells whether the points were awarded.
 */
class CreditActivityUseCase(
    private val functionsClient: FunctionsClient,
    private val userProfile: UserProfile,
) : AsyncTask<CreditActivityUseCase.Result, String>() {

    data class Result(val activityId: String, val awarded: Boolean)

    override suspend fun fetch(params: String): Either<AppError, Result> =
        try {
            Either.Right(Result(params, functionsClient.creditActivity(userProfile.stashId, params)))
        } catch (e: FunctionInvocationException) {
            // The function's own error code and message are passed on; "no_connection" is the
            // code FunctionsExceptionMapper gives an unreachable host.
            Logger2.logWarning(simpleName(), "creditActivity failure - $params", e)
            if (e.error.code == "no_connection") {
                Either.Left(AppError.NoConnection)
            } else {
                Either.Left(AppError.Specific(e.error.code ?: "", e.error.message))
            }
        } catch (e: Exception) {
            Logger2.logWarning(simpleName(), "creditActivity failure - $params", e)
            Either.Left(AppError.UnknownError)
        }
}
