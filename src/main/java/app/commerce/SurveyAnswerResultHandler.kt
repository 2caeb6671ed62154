package app.commerce

import android.view.View
import address.regions.AppError
import address.regions.Either

/**
 * The result of a free-text answer: a refused one goes to FailureHandler; an accepted one checks the
 * activity's completion and goes on to the next survey, or back when there is none
 * (ResultEventBinder).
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
                viewModel.rewardRepository.execute(viewModel.activityId, ResultEventBinder(viewModel))
            }
        }
    }
}
