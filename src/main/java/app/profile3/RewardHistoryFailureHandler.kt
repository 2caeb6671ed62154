/*
 * Logs a failed reward history refresh at debug level, including the error text.
 */
package app.profile3

import address.regions.AppError
import app.stash.Logger2

class RewardHistoryFailureHandler(
        val viewModel: ProfileEditViewModel
) : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        Logger2.logDebug("refresh reward history failure: $p1")
    }
}
