/*
 * Logs a failed logout, tagged with the view model's simple name and carrying the error text.
 */
package app.profile3

import address.regions.AppError
import app.stash.Logger2
import app.stash.simpleName

class LogoutFailureHandler(
        val receiver: ProfileEditViewModel
) : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        Logger2.logMessage(receiver.simpleName(), "logout failed $p1")
    }
}
