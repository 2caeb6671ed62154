/*
 * Submits one survey answer for the current user and, only on success, records the activity as
 * viewed in the cache. The answer is flattened to one string and sent with its question id and the
 * user's stash id; a failure result is mapped to an AppError.
 */
package app.activities

import app.activity.ActivityCache
import app.activity.SurveyRepository
import app.catalog.ActivityAnswer
import app.mapper.ErrorMapper
import app.result.SurveySubmitResult.SurveySubmitFailure
import app.result.SurveySubmitResult.Success as SurveySubmitSuccess
import com.galdatec.hatch.network.SurveySubmitAnswerRequestDto
import com.galdatec.hatch.network.SurveySubmitRequestDto
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile

class SubmitSurveyUseCase(
    private val surveyRepository: SurveyRepository,
    private val activityRepository: ActivityCache,
    private val userContext: UserProfile,
    private val errorMapper: ErrorMapper
) : AsyncTask<Boolean, ActivityAnswer>() {

    override suspend fun fetch(params: ActivityAnswer): Either<AppError, Boolean> {
        return submit(params)
    }

    private suspend fun submit(answer: ActivityAnswer): Either<AppError, Boolean> {
        val questionId = answer.questionId
        // Multi-value answers are joined with "|", so values a and b become "a|b"; text and choice
        // answers pass their single value through.
        val value = when (answer) {
            is ActivityAnswer.TextAnswer -> answer.value
            is ActivityAnswer.ChoiceAnswer -> answer.value
            is ActivityAnswer.MultiValueAnswer -> answer.values.joinToString("|")
        }

        val included = listOf(
            SurveySubmitAnswerRequestDto(
                id = questionId.orEmpty(),
                value = value
            )
        )
        val request = SurveySubmitRequestDto(
            user_id = userContext.stashId,
            survey_responses = included
        )
        // A null secondaryId is sent as an empty activity id rather than failing, just as a null
        // questionId becomes an empty answer id.
        return when (
            val result = surveyRepository.submitSurvey(
                activityId = answer.secondaryId.orEmpty(),
                request = request
            )) {
            is SurveySubmitSuccess -> {
                // The view is keyed by activityId, not by the secondaryId the request was sent
                // under.
                activityRepository.recordView(answer.activityId)
                Either.Right(true)
            }
            is SurveySubmitFailure -> {
                Either.Left(errorMapper.map(result))
            }
        }
    }
}
