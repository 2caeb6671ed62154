/*
 * Maps a survey-submission failure to an AppError: coded failures are split by error code, while
 * generic and network failures each get one fixed error.
 */
package app.mapper

import address.regions.AppError
import address.regions.Converter
import app.result.SurveySubmitResult.SurveySubmitFailure
import app.result.SurveySubmitResult.SurveySubmitFailure.SurveySubmitMideLioError
import app.result.SurveySubmitResult.SurveySubmitFailure.SurveySubmitGenericError
import app.result.SurveySubmitResult.SurveySubmitFailure.SurveySubmitNetworkError

class ErrorMapper : Converter<SurveySubmitFailure, AppError> {
    override fun convert(input: SurveySubmitFailure): AppError {
        return when (input) {
            is SurveySubmitMideLioError -> when (input.errorCode) {
                // Branches are tried in order, so 400 gives Timeout, 401 to 599 give ServerError,
                // and a code such as 302 gives UnknownError.
                400 -> AppError.Timeout
                in 400..499 -> AppError.ServerError
                in 500..599 -> AppError.ServerError
                else -> AppError.UnknownError
            }
            is SurveySubmitGenericError -> AppError.Forbidden
            is SurveySubmitNetworkError -> AppError.UnknownError
        }
    }
}
