/*
 * Routes the result of a survey activity lookup. An AppError goes to NextSurveyFailureHandler and
 * a found SurveyActivityReference goes to SurveyActivityResultHandler, and both use the same view
 * model.
 */
package app.commerce

import app.activities.SurveyActivityReference
import address.regions.AppError
import address.regions.Either

class CreditActivityResultHandler(val viewModel: SurveyViewModel2) : Function1<Either<AppError, SurveyActivityReference>, Unit> {
    override fun invoke(p1: Either<AppError, SurveyActivityReference>) {
        p1.fold(NextSurveyFailureHandler(viewModel), SurveyActivityResultHandler(viewModel))
    }
}
