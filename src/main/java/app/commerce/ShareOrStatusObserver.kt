package app.commerce

import address.regions.AppError
import address.regions.Either
import androidx.lifecycle.ViewModel
import app.ui2.StatusViewModel

/**
 * selector 0 expects a ShareViewModel receiver, any other value a StatusViewModel; a mismatch
 * throws ClassCastException.
 */
class ShareOrStatusObserver(val receiver: ViewModel, val selector: Int) : (Either<AppError, Any?>) -> Unit {
    /* Passes the result to the share or the status view model, depending on selector.
       The success type differs per receiver, so the result is cast before folding. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Either<AppError, Any?>) = when (selector) {
        // The cast to Nothing lets the method references accept the erased success value, which is
        // passed through unchanged.
        0 -> (receiver as ShareViewModel).run { (result as Either<AppError, Nothing>).fold(this::shareFailure, this::openShareDialog) }
        else -> (receiver as StatusViewModel).run {
            (result as Either<AppError, String>).fold(StatusViewModel.ResetLoadingAction(this), StatusViewModel.MessageAction(this))
        }
    }
}
