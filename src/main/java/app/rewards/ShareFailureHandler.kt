/*
 * On a failed share, logs it, shows the snackbar message and clears isSharing so the share button
 * resets.
 */
package app.rewards

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError as Failure

class ShareFailureHandler(val viewModel: RewardDetailViewModel2) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        Logger2.logDebug(viewModel.simpleName(), "Share reward failed: $p1")
        viewModel.showSnackbarMessage()
        viewModel.isSharing.set(false)
    }
}
