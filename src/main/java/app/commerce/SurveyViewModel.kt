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
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.profile.favorites.SurveyLoadCallback
import app.stash.Logger2
import app.ui.OneShotEvent
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Loads one survey for activityId and submits a single text answer to the question chosen by the
 * load handler.
 */
@Instrumented
class SurveyViewModel(
    val activityId: String,
    val activityRepository: GetActivityUseCase,
    val answerRepository: SubmitSurveyUseCase,
    val rewardRepository: GetCouponsUseCase,
    val userRepository: ActivityCompletionChecker
) : ViewModel() {

    /**
     * Set by the load callback. Reading it before the load completes throws
     * UninitializedPropertyAccessException, which submitAnswer would do.
     */
    lateinit var survey: SurveyDetail
    val dialogEvent: ObservableValue<OneShotEvent<FormattedMessage>> =
        ObservableValue()
    val navigationEvent: ObservableValue<OneShotEvent<NavigationCommand>> =
        ObservableValue()
    val loadingState: ParcelableFlag = ParcelableFlag(true)
    val stateEvent: ObservableValue<OneShotEvent<Banner>> =
        ObservableValue()
    val resultLiveData: MutableLiveData<OneShotEvent<NavigationTarget>> =
        MutableLiveData()

    val surveyQuestion: MutableLiveData<SurveyQuestionModel> =
        MutableLiveData()
    /**
     * Starts holding a false event, so observers see a non-success value before any load.
     */
    val successEvent: ObservableValue<OneShotEvent<Boolean>> =
        ObservableValue(
            OneShotEvent(false)
        )
    val answerText: ObservableValue<String> =
        ObservableValue()

    init {
        // Loading is set before the request so progress shows until a load callback clears it.
        loadingState.setEnabled(true)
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
        // Null when no text question has been accepted from the loaded survey.
        val question = surveyQuestion.value
        val questionId = question?.id
        val surveyId = survey.id

        // A blank survey id, or a missing or blank question id, logs the ids and shows the default
        // banner without submitting.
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

        // Loading is turned on only after validation passes, so a rejected submit never leaves the
        // spinner on.
        loadingState.setEnabled(true)

        val actId = activityId
        val surveyIdNonNull = survey.id
        val answerObj = ActivityAnswer.TextAnswer(
            actId,
            surveyIdNonNull,
            questionId,
            answer
        )
        // This model, the view and the raw answer are handed to the result handler.
        answerRepository.execute(answerObj, SurveyAnswerResultHandler(this, view, answer))
    }

    /** Posts the error dialog with the given retry action. */
    fun showDialog(onError: () -> Unit) {
        // onError becomes the dialog's action.
        val banner = ErrorBanner(2132017442, 2, onError)
        val formattedMessage = FormattedMessage(2132017457, emptyArray<Any>(), banner)
        dialogEvent.set(OneShotEvent(formattedMessage))
    }

    /** Posts a state banner event. */
    fun emitState(banner: Banner.BaseBanner) {
        stateEvent.set(OneShotEvent(banner))
    }
}
