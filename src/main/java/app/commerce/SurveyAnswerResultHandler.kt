package app.commerce

import android.view.View
import androidx.navigation.NavOptions
import address.regions.AppError
import address.regions.Either
import app.activities.SurveyActivityReference
import app.binding.NavigationCommand
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.R
import feed.items.PickType
import feed.navigation.ActionToSurveyTextEnterFragment
import feed.navigation.ActionToSurveyTextPickerFragment

/**
 * The result of a free-text answer: a refused one goes to FailureHandler; an accepted one checks the
 * activity's completion and goes on to the next survey, or back when there is none, as the choice
 * survey's handlers do.
 */
class SurveyAnswerResultHandler(
    private val viewModel: SurveyViewModel,
    private val view: View,
    private val answer: String
) : (Either<AppError, Boolean>) -> Unit {

    override fun invoke(result: Either<AppError, Boolean>) {
        when (result) {
            is Either.Left -> FailureHandler(viewModel, view, answer).invoke(result.a)
            is Either.Right -> {
                viewModel.userRepository.execute2(viewModel.activityId, CreditActivityStarter())
                viewModel.rewardRepository.execute(viewModel.activityId) { next ->
                    next.fold(::noNextSurvey, ::openNextSurvey)
                }
            }
        }
    }

    private fun noNextSurvey(error: AppError) {
        viewModel.loadingState.set(false)
        viewModel.navigationEvent.set(OneShotEvent(NavigationCommand(R.string.internal_error_please_try_again_later)))
        viewModel.resultLiveData.postValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
    }

    private fun openNextSurvey(next: SurveyActivityReference) {
        viewModel.loadingState.set(false)
        viewModel.navigationEvent.set(OneShotEvent(NavigationCommand(R.string.survey_completed)))
        val directions = when (next.surveyType) {
            PickType.ENTER_TEXT -> ActionToSurveyTextEnterFragment(next.activityId)
            else -> ActionToSurveyTextPickerFragment(next.activityId)
        }
        val options = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.surveyTextEnterFragment, true).build()
        viewModel.resultLiveData.postValue(OneShotEvent(NavigationTarget.CartNavigation(directions, options)))
    }
}
