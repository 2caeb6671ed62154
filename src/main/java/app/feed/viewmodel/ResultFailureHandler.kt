package app.feed.viewmodel

import address.regions.AppError
import app.commerce.RetrySurveyLoadRef
import app.commerce.SurveyViewModel2

/** A survey that failed to load: loading stops and the error snackbar offers to load it again. */
class ResultFailureHandler(private val viewModel: SurveyViewModel2, private val variant: Int) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.loadingFlag.set(false)
        viewModel.showSnackbar(RetrySurveyLoadRef(viewModel))
    }
}
