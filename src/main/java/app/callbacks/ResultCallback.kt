package app.callbacks

import address.regions.AppError
import address.regions.Either
import androidx.lifecycle.ViewModel
import app.ui2.StatusViewModel

/**
 * Hands the FAQ text load of a [StatusViewModel] (kind 1, as StatusViewModel passes it) to the
 * view model: an error only ends the loading, a text becomes the message.
 */
class ResultCallback(private val viewModel: ViewModel, private val kind: Int) : (Either<AppError, String>) -> Unit {
    override fun invoke(result: Either<AppError, String>) {
        val statusViewModel = viewModel as StatusViewModel
        result.fold(StatusViewModel.ResetLoadingAction(statusViewModel), StatusViewModel.MessageAction(statusViewModel))
    }
}
