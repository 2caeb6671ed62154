package app.receipt.form

import address.regions.AppError
import address.regions.Either
import android.view.View

/**
 * Routes a submit result: the AppError side goes to OnlineSubmitReference and success to
 * OnlineSuccess.
 */
internal class OnlineSubmitBinding(
    private val viewModel: OnlineReceiptViewModel,
    private val view: View
) : (Either<AppError, Unit>) -> Unit {
    override fun invoke(result: Either<AppError, Unit>) {
        result.fold(OnlineSubmitReference(viewModel), OnlineSuccess(viewModel, view))
    }
}
