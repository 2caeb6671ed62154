/*
 * Holds the state of a survey screen for one activity id. Construction shows loading at once and
 * fetches the activity through surveyFetcher, with SurveyCallbackHandler routing the result so
 * that the survey and its first question get stored. submitAnswer then sends the user's answers
 * for that question through responseSubmitter. Errors and messages are published to the view as
 * one-shot events in observable fields.
 */
package app.commerce

import com.galdatec.hatch.R
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.catalog.SurveyModel
import app.activities.GetActivityUseCase
import app.activities.SubmitSurveyUseCase
import app.activities.GetNextSurveyUseCase
import app.activities.ActivityCompletionChecker
import app.catalog.ActivityAnswer
import app.catalog.SurveyQuestionModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.OneShotEvent
import app.binding.FormattedMessage
import app.binding.ResourceIdHolder
import app.binding.Banner
import app.binding.ErrorBanner
import app.stash.Logger2
import app.ui.NavigationTarget

@Instrumented
class SurveyViewModel2(
    val activityId: String,
    val surveyFetcher: GetActivityUseCase,
    val responseSubmitter: SubmitSurveyUseCase,
    val analyticsTracker: GetNextSurveyUseCase,
    val couponRepository: ActivityCompletionChecker,
) : ViewModel() {

    /**
     * Written by showSnackbar.
     */
    val messageEvents = ObservableField<OneShotEvent<FormattedMessage>>()

    val sharingEvents = ObservableField<OneShotEvent<ResourceIdHolder>>()

    /**
     * Starts true because init begins the fetch right away; SurveyLoadedHandler2 sets it to false.
     */
    val loadingFlag = ObservableBoolean(true)

    val errorEvents = ObservableField<OneShotEvent<Banner>>()

    val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    /**
     * SurveyLoadedHandler2 assigns this before surveyState, so it is initialized whenever
     * surveyState holds a question set by that handler; reading it earlier throws.
     */
    lateinit var survey: SurveyModel

    /**
     * Holds the current question; submitAnswer only does its work while this is non-null.
     */
    val surveyState = MutableLiveData<SurveyQuestionModel>()
    val selectedAnswers = ObservableField<List<String>>(emptyList())

    init {
        loadingFlag.set(true)
        surveyFetcher.execute(activityId, SurveyCallbackHandler(this))
    }

    fun submitAnswer(view: View, answers: List<String>) {
        // With no question loaded, the default banner is emitted instead.
        surveyState.value?.let { question ->
            val questionId = question.id

            // Blank ids are rejected before loading is shown.
            if (survey.id.isBlank() || questionId.isBlank()) {
                Logger2.logError(
                    SurveyViewModel2::class.java.simpleName,
                    "survey.id (${survey.id}) or questionId ($questionId) are blank", null
                )
                emitError(Banner.defaultBanner)

            } else {
                loadingFlag.set(true)

                val questionType = question.type

                // SINGLE_CHOICE sends only answers[0], so answers must be non-empty there or it
                // throws; every other type sends the whole list.
                val activityAnswer = when (questionType) {
                    SurveyQuestionModel.Type.SINGLE_CHOICE ->
                        ActivityAnswer.ChoiceAnswer(
                            activityId = activityId,
                            secondaryId = survey.id,
                            questionId = questionId,
                            value = answers[0],
                        )
                    else ->
                        ActivityAnswer.MultiValueAnswer(
                            activityId = activityId,
                            secondaryId = survey.id,
                            questionId = questionId,
                            values = answers,
                        )
                }

                // ResultDispatchHandler2 handles the result and also receives the view and the
                // submitted answers.
                responseSubmitter.execute(activityAnswer, ResultDispatchHandler2(this, view, answers))
            }
        } ?: emitError(Banner.defaultBanner)
    }

    fun emitError(banner: Banner) {
        errorEvents.set(OneShotEvent(banner))
    }

    /**
     * Builds the snackbar error message with no format arguments and a retry banner that runs
     * onRetryAction.
     */
    fun showSnackbar(onRetryAction: () -> Unit) {
        messageEvents.set(
            OneShotEvent(FormattedMessage(R.string.error_snackbar_message, emptyArray(), ErrorBanner(
                R.string.error_snackbar_retry, 2, onRetryAction))))
    }
}
