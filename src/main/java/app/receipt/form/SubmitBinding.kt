/*
 * Routes an in-store submit result to one of two handlers: the AppError side to
 * InStoreSubmitReference, the Boolean side to InStoreSuccess.
 */
package app.receipt.form

import address.regions.AppError
import address.regions.Either
import android.view.View

internal class SubmitBinding(
    private val viewModel: InStoreReceiptViewModel,
    private val view: View
) : (Either<AppError, Boolean>) -> Unit {
    override fun invoke(result: Either<AppError, Boolean>) {
        // Both handlers are built fresh for every result, and only one of them runs.
        result.fold(InStoreSubmitReference(viewModel), InStoreSuccess(viewModel, view))
    }
}
