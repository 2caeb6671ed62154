package app.commerce

import app.profile.favorites.DialogCallback
import app.profile.favorites.ReceiptCallback
import address.regions.AppError as Failure
import address.regions.Either

internal class ResultEventBinder(
    private val viewModel: SurveyViewModel,
) : (Either<Failure, Any?>) -> Unit {
    /**
     * Failures go to DialogCallback and success values to ReceiptCallback (their survey kind). A
     * new handler is created for each result.
     */
    override fun invoke(result: Either<Failure, Any?>) {
        result.fold(
            DialogCallback(viewModel, 1),
            ReceiptCallback(viewModel, 1),
        )
    }
}
