package app.commerce

/** The expired-session screen's action (LoadItemsCoroutine): signs the user out to sign in again. */
class SessionExpiredAction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.handleInvalidUserState()
    }
}
