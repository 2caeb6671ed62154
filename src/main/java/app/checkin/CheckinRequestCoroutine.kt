package app.checkin

import com.galdatec.hatch.R
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.di2.PerformCheckinUseCase
import app.ui.OneShotEvent
import address.regions.Either

class CheckinRequestCoroutine(private val viewModel: CheckinViewModel) {

    suspend operator fun invoke() {
        val ticketValue = viewModel.ticketId!!
        val activityDetailsValue = viewModel.activityDetailsLiveData.value!!
        val checkinParams = PerformCheckinUseCase.PerformCheckinParams(ticketValue, activityDetailsValue.id)
        val result = viewModel.checkinUseCase.fetch(checkinParams)

        with(viewModel) {
            loadingState.setEnabled(false)
            val context = application
            val maybeNavigationTarget = when (result) {
                is Either.Left -> {
                    InfoDialogParam(
                        title = context.getString(R.string.check_in_problem_title),
                        message = context.getString(R.string.check_in_problem_description),
                        errorBanner = ErrorBanner(
                            errorMessageResource = R.string.go_to_your_ticket,
                        ),
                        null,
                    )
                }
                is Either.Right -> {
                    InfoDialogParam(
                        title = context.getString(R.string.check_in_success_title),
                        message = context.getString(R.string.check_in_success_description, result.value),
                        errorBanner = ErrorBanner(
                            errorMessageResource = R.string.checkin_check_ticket,
                        ),
                        null,
                    )
                }
            }
            snackbarLiveData.setValue(OneShotEvent(maybeNavigationTarget))
            if (result is Either.Right) {
                buttonState.set(EventCheckinButton(state = ButtonLabelType.CHECK_IN_SUCCESS))
            }
        }
    }
}
