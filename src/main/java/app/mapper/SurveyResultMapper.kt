/*
 * Turns a survey response into an Either. Success becomes Right with a SurveyModel whose questions
 * are converted one by one. Failure becomes Left with an AppError chosen by failure kind and, for
 * SurveyMideLioError, by its errorCode. Both outer whens have no else, so a new result kind or
 * question type must be mapped here before the code compiles.
 */
package app.mapper

import address.regions.AppError
import address.regions.Converter
import address.regions.Either
import app.catalog.SurveyModel
import app.catalog.SurveyQuestionModel
import app.result.SurveyResponseResult
import com.galdatec.hatch.network.QuestionResponseDto

class SurveyResultMapper : Converter<SurveyResponseResult, Either<AppError, SurveyModel>> {

    override fun convert(
        input: SurveyResponseResult,
    ): Either<AppError, SurveyModel> {
        return when (val result = input) {
            is SurveyResponseResult.Success -> {
                val response = result.dto
                Either.Right(
                    SurveyModel(
                        id = response.id,
                        title = response.title,
                        questions = response.questions.map {
                            // Each question keeps its id, takes its text from value, keeps option
                            // values in order, and maps input_type_id to the model type of the
                            // same name.
                            SurveyQuestionModel(
                                id = it.id,
                                type = when (it.input_type_id) {
                                    QuestionResponseDto.Type.ENTER_TEXT -> SurveyQuestionModel.Type.ENTER_TEXT
                                    QuestionResponseDto.Type.SINGLE_CHOICE -> SurveyQuestionModel.Type.SINGLE_CHOICE
                                    QuestionResponseDto.Type.MULTI_CHOICE -> SurveyQuestionModel.Type.MULTI_CHOICE
                                },
                                text = it.value,
                                options = it.options.map { it.value }
                            )
                        }
                    )
                )
            }
            is SurveyResponseResult.SurveyResponseFailure -> {
                val errorValue = when (val error: SurveyResponseResult.SurveyResponseFailure = result) {
                    is SurveyResponseResult.SurveyResponseFailure.SurveyMideLioError -> when (error.errorCode) {
                        // 404 is checked first, so it gives EmptyResult rather than ServerError.
                        // Other codes from 400 to 599, such as 403 or 503, give ServerError, and
                        // anything else, such as 302, gives UnknownError.
                        404 -> AppError.EmptyResult
                        in 400..499 -> AppError.ServerError
                        in 500..599 -> AppError.ServerError
                        else -> AppError.UnknownError
                    }
                    is SurveyResponseResult.SurveyResponseFailure.SurveyGenericError -> AppError.Forbidden
                    is SurveyResponseResult.SurveyResponseFailure.SurveyNetworkError -> AppError.UnknownError
                }
                Either.Left(errorValue)
            }
        }
    }
}
