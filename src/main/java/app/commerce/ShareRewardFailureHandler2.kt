/*
 * Handles a failed share reward: logs the error under the view model's class name, shows the
 * snackbar error and sets isExpanded to false.
 */
package app.commerce

import address.regions.AppError
import app.stash.Logger2

class ShareRewardFailureHandler2(private val viewModel: ProductDetailViewModel) : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        Logger2.logError(
            viewModel::class.java.simpleName,
            "Share reward failed: $p1"
        , null)
        viewModel.showSnackbarError()
        viewModel.isExpanded.set(false)
    }
}
