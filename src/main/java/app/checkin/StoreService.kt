package app.checkin

/** The action of the banner for any other failure: leaves the screen, as it closes. */
class StoreService(private val viewModel: CheckinViewModel) : () -> Unit {
    override fun invoke() = viewModel.emitItemImage()
}
