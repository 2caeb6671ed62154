/*
 * Redeems an activity code and, on success, runs the completion check and invalidates the activity
 * repository before returning the points. A failed ApiResult is mapped by outcomeMapper into a
 * Left. The completion check's Either is not inspected, so its outcome never changes what this
 * returns.
 */
package app.activities

import app.activity.ActivityRepository
import app.mapper.ErrorResultMapper
import app.result.ApiResult
import errormapping.ResultErrorMapper
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class RedeemUseCase(
        private val codeRedeemer: app.activity.ActivityRepository2,
        private val activityRepository: app.activity.ActivityRepository,
        private val config: UserProfile,
        private val completionChecker: ActivityCompletionChecker,
        private val api: ResultErrorMapper,
        private val outcomeMapper: ErrorResultMapper
) : AsyncTask<CodeRedemptionResult, CodeRedemptionData>() {

    public override suspend fun fetch(params: CodeRedemptionData): Either<AppError, CodeRedemptionResult> {
        val result = codeRedeemer.redeemCode(config.stashId, params.activityId, params.code, api)
        when (result) {
            is ApiResult.Failure -> return Either.Left(outcomeMapper.map(result))
            is ApiResult.Success -> {
                // Called directly, so the check finishes before the repository is invalidated.
                completionChecker.fetch(params.activityId)
                activityRepository.invalidate()
                // The success's code field is reported as the points earned.
                return Either.Right(CodeRedemptionResult(result.code, params.activityId))
            }
        }
    }
}
