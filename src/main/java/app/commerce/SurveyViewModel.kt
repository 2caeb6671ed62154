/*
 * Drives a survey screen built around a single free-text question. Construction turns loading on
 * and requests the activity by activityId with a SurveyLoadCallback. onGetSurveyResponse hands a
 * loaded SurveyDetail to SurveyLoadedHandler, which sets survey and surveyQuestion. submitAnswer
 * then sends a TextAnswer through answerRepository, and SurveyAnswerResultHandler receives the
 * outcome. Errors surface as one-shot events on dialogEvent and stateEvent.
 */
package app.commerce

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activities.ActivityCompletionChecker
import app.activities.GetActivityUseCase
import app.activities.GetCouponsUseCase
import app.activities.SubmitSurveyUseCase
import app.binding.Banner
import app.binding.ErrorBanner
import app.binding.FormattedMessage
import app.binding.NavigationCommand
import app.catalog.ActivityAnswer
import app.catalog.SurveyDetail
import app.catalog.SurveyQuestionModel
import app.ui.NavigationTarget
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.profile.favorites.SurveyLoadCallback
import app.stash.Logger2
import app.ui.OneShotEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SurveyViewModel(
    val activityId: String,
    val activityRepository: GetActivityUseCase,
    val answerRepository: SubmitSurveyUseCase,
    val rewardRepository: GetCouponsUseCase,
    val userRepository: ActivityCompletionChecker
) : ViewModel() {

    /**
     * Reading this before a survey has been stored throws UninitializedPropertyAccessException, so
     * submitAnswer needs SurveyLoadedHandler to have run first.
     */
    lateinit var survey: SurveyDetail
    val dialogEvent: ObservableField<OneShotEvent<FormattedMessage>> =
        ObservableField()
    val navigationEvent: ObservableField<OneShotEvent<NavigationCommand>> =
        ObservableField()
    /**
     * Starts as true because the init block launches a load straight away, and the handlers clear
     * it.
     */
    val loadingState: ObservableBoolean = ObservableBoolean(true)
    val stateEvent: ObservableField<OneShotEvent<Banner>> =
        ObservableField()
    val resultLiveData: MutableLiveData<OneShotEvent<NavigationTarget>> =
        MutableLiveData()

    val surveyQuestion: MutableLiveData<SurveyQuestionModel> =
        MutableLiveData()
    /**
     * Seeded with a false event; SurveyLoadedHandler replaces it with true once an ENTER_TEXT
     * question arrives.
     */
    val successEvent: ObservableField<OneShotEvent<Boolean>> =
        ObservableField(
            OneShotEvent(false)
        )
    val answerText: ObservableField<String> =
        ObservableField()

    init {
        loadingState.set(true)
        activityRepository.execute(
            activityId,
            SurveyLoadCallback(
                this,
                1
            )
        )
    }

    /**
     * Submits the user's answer for the current survey question.
     */
    fun submitAnswer(view: View, answer: String) {
        val question = surveyQuestion.value
        val questionId = question?.id
        val surveyId = survey.id

        // For example, a survey id of "  " is blank, so the method logs and emits the default
        // banner without sending anything. A null surveyQuestion value fails the same way.
        if (surveyId.isBlank() || questionId == null || questionId.isBlank()) {
            val builder =
                StringBuilder("survey ID (")
            builder.append(survey.id)
            builder.append(") or questionId (")
            builder.append(questionId)
            builder.append(") are blank")

            val msg = builder.toString()
            Logger2.logDebug("k1", msg)
            emitState(Banner.defaultBanner)
            return
        }

        // Loading is turned on only after validation, so the early return leaves it unchanged.
        loadingState.set(true)

        val actId = activityId
        val surveyIdNonNull = survey.id
        val answerObj = ActivityAnswer.TextAnswer(
            actId,
            surveyIdNonNull,
            questionId,
            answer
        )
        // The view and the answer text go to the result handler along with this view model.
        answerRepository.execute(answerObj, SurveyAnswerResultHandler(this, view, answer))
    }

    /** The loaded survey: SurveyLoadedHandler picks its question. */
    fun onGetSurveyResponse(survey: SurveyDetail) = SurveyLoadedHandler(this).invoke(survey)

    /** Posts the error dialog with the given retry action. */
    fun showDialog(onError: () -> Unit) {
        val banner = ErrorBanner(2132017442, 2, onError)
        val formattedMessage = FormattedMessage(2132017457, emptyArray<Any>(), banner)
        dialogEvent.set(OneShotEvent(formattedMessage))
    }

    /** Posts a state banner event. */
    fun emitState(banner: Banner.BaseBanner) {
        stateEvent.set(OneShotEvent(banner))
    }
}
