/*
 * Maps an ApiResult.Failure to an AppError. A ValidationFailure becomes a RedeemResult.Failure
 * carrying its cause and message, a NetworkFailure becomes Forbidden, and any other failure
 * becomes UnknownError.
 */
package app.mapper

import address.regions.AppError
import address.regions.Converter
import app.activities.RedeemResult
import app.result.ApiResult

class ErrorResultMapper : Converter<ApiResult.Failure, AppError> {
    override fun convert(input: ApiResult.Failure): AppError {
        return when (input) {
            is ApiResult.Failure.ValidationFailure -> RedeemResult.Failure(
                input.cause,
                input.message,
            )
            is ApiResult.Failure.NetworkFailure -> AppError.Forbidden
            else -> AppError.UnknownError
        }
    }
}
