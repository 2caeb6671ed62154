/*
 * Fetches and submits activity surveys through the remote API and wraps each outcome in a result
 * type instead of throwing. On failure, an injected exception mapper builds the failure value,
 * which is cast to the matching failure type. That value is logged with the activity id and its
 * exception, then returned to the caller.
 */
package app.activity

import app.network.api.HatchApi
import app.result.SurveyResponseResult
import app.result.SurveySubmitResult
import app.stash.Logger2
import app.stash.simpleName
import app.mapping.ExceptionResultMapper
import app.mapping.ExceptionStateMapper
import com.galdatec.hatch.network.SurveySubmitRequestDto

class SurveyRepository(
    private val remoteApi: HatchApi,
    private val surveyErrorMapper: ExceptionResultMapper,
    private val submitErrorMapper: ExceptionStateMapper,
) {
    suspend fun getSurvey(activityId: String): SurveyResponseResult {
        return try {
            val survey = remoteApi.getSurvey(activityId, "activity_id")
            SurveyResponseResult.Success(survey)
        } catch (e: Exception) {
            // If the mapper returns anything other than SurveyResponseFailure, the cast throws
            // inside the catch block and that exception reaches the caller.
            val errorValue = surveyErrorMapper.map(e) as SurveyResponseResult.SurveyResponseFailure
            Logger2.logWarning(
                simpleName(),
                "get survey failure - $activityId",
                errorValue.exception)
            errorValue
        }
    }

    suspend fun submitSurvey(
        activityId: String,
        request: SurveySubmitRequestDto,
    ): SurveySubmitResult {
        return try {
            val result = remoteApi.submitSurvey(activityId, request)
            SurveySubmitResult.Success(result)
        } catch (e: Exception) {
            // This follows the getSurvey pattern but uses the submit-specific mapper and failure
            // type.
            val errorValue = submitErrorMapper.map(e) as SurveySubmitResult.SurveySubmitFailure
            Logger2.logWarning(
                simpleName(),
                "submit survey failure - $activityId",
                errorValue.exception)
            errorValue
        }
    }
}
