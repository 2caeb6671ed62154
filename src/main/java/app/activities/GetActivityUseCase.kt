/*
 * Loads a survey from the repository using the given string and converts the raw result into
 * either an AppError or a SurveyModel through the result mapper.
 */
package app.activities

import app.activity.SurveyRepository
import app.mapper.SurveyResultMapper
import app.catalog.SurveyModel
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class GetActivityUseCase(
    private val repository: SurveyRepository,
    private val resultMapper: SurveyResultMapper
) : AsyncTask<SurveyModel, String>() {
    override suspend fun fetch(params: String): Either<AppError, SurveyModel> {
        return resultMapper.map(repository.getSurvey(params))
    }
}
