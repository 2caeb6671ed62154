/*
 * Routes a survey fetch result: an error goes to ResultFailureHandler with the view model, and a
 * loaded SurveyModel goes to SurveyLoadedHandler2.
 */
package app.commerce

import app.feed.viewmodel.ResultFailureHandler
import address.regions.AppError
import address.regions.Either
import app.catalog.SurveyModel

class SurveyCallbackHandler(private val viewModel: SurveyViewModel2) :
    (Either<AppError, SurveyModel>) -> kotlin.Unit {
    override fun invoke(p1: Either<AppError, SurveyModel>) {
        p1.fold(ResultFailureHandler(viewModel, 1), SurveyLoadedHandler2(viewModel))
    }
}
