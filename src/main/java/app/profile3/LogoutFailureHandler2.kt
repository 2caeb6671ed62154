package app.profile3

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError

class LogoutFailureHandler2(private val receiver: EditProfileViewModel) : (AppError) -> Unit {
    /**
     * Returns nothing and changes no state on the view model.
     */
    override fun invoke(p1: AppError) {
        // Only the log tag and message are built; nothing is written out
        Logger2
        val tag = receiver.simpleName()
        val message = "logout failed $p1"
    }
}
