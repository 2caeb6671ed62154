package app.commerce

import address.regions.AppError

/** A free-text survey that failed to load: loading stops and the error dialog offers to load it again. */
class SurveyFailureHandler(private val viewModel: SurveyViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.loadingState.set(false)
        viewModel.showDialog(SurveyReloadAction(viewModel))
    }
}
