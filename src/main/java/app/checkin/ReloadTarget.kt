package app.checkin

/** The load-failure banner's action: loads the activity again. */
class ReloadTarget(private val viewModel: CheckinViewModel) : () -> Unit {
    override fun invoke() = viewModel.reload()
}
