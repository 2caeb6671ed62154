package app.conversation

/** The inbox's error banner action: loads the conversations again. */
class ErrorBannerAction(private val viewModel: InStoreReceiptViewModel) : () -> Unit {
    override fun invoke() = viewModel.load()
}
