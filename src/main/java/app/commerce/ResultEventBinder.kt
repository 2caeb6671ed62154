package app.commerce

import app.commerce.RedemptionFailureHandler
import app.commerce.RedemptionResultHandler
import address.regions.AppError as Failure
import address.regions.Either

internal class ResultEventBinder(
    private val viewModel: SurveyViewModel,
) : (Either<Failure, Any?>) -> Unit {
    /**
     * Failures go to RedemptionFailureHandler and success values to RedemptionResultHandler. A new
     * handler is created for each result.
     */
    override fun invoke(result: Either<Failure, Any?>) {
        result.fold(
            RedemptionFailureHandler(viewModel, 1),
            RedemptionResultHandler(viewModel, 1),
        )
    }
}
