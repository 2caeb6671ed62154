/*
 * Forwards a share result to ProductDetailViewModel, sending an error to shareFailure and a
 * ShareResult to openShareDialog.
 */
package app.commerce

import app.catalog.ShareResult
import address.regions.AppError
import address.regions.Either
import address.regions.fold

class ShareResultHandler2(
    val viewModel: ProductDetailViewModel
) : (Either<AppError, ShareResult>) -> Unit {

    override fun invoke(result: Either<AppError, ShareResult>) {
        result.fold(
            ifLeft = { error -> viewModel.shareFailure(error) },
            ifRight = { value -> viewModel.openShareDialog(value) }
        )
    }
}
