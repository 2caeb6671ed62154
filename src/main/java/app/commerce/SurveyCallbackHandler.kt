package app.commerce

import app.feed.viewmodel.ResultFailureHandler
import address.regions.Either

class SurveyCallbackHandler(private val viewModel: SurveyViewModel2) :
    (Either<*, *>) -> kotlin.Unit {
    override fun invoke(p1: Either<*, *>) {
        // Failed results go to ResultFailureHandler and loaded surveys to SurveyLoadedHandler2.
        p1.fold(ResultFailureHandler(viewModel, 1), SurveyLoadedHandler2(viewModel))
    }
}
