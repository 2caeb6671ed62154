/*
 * Routes an online submit result to one of two handlers: the AppError side to
 * OnlineSubmitReference, the Boolean side to OnlineSuccess.
 */
package app.receipt.form

import address.regions.AppError
import address.regions.Either
import android.view.View

internal class OnlineSubmitBinding(
    private val viewModel: OnlineReceiptViewModel,
    private val view: View
) : (Either<AppError, Boolean>) -> Unit {
    override fun invoke(result: Either<AppError, Boolean>) {
        // Both handlers are built fresh for every result, and only one of them runs.
        result.fold(OnlineSubmitReference(viewModel), OnlineSuccess(viewModel, view))
    }
}
