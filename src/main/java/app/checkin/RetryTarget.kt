package app.checkin

/** The banner's retry action: loads the activity again. */
class RetryTarget(private val viewModel: CheckinViewModel) : () -> Unit {
    override fun invoke() = viewModel.reload()
}
