package app.conversation

import address.regions.Either
import app.conversations.SendMessageParams
import app.feed.listeners.SnackbarOrResetHandler

class UrlLoadHandler(
    private val viewModel: ConversationViewModel,
    private val textContent: String
) : Function1<Either<*, *>, Unit> {

    override fun invoke(either: Either<*, *>) {
        viewModel.isSending.j(false)
        if (either is Either.Right) {
            // The sid is stored first because loadConversation and the message below both read it
            // from the view model.
            viewModel.conversationSid = either.value as String
            viewModel.loadConversation()
            val conversationSid = viewModel.conversationSid
            viewModel.messageSender.invoke(
                SendMessageParams(
                    textContent = textContent,
                    conversationSid = conversationSid,
                    link = viewModel.linkPreview.get(),
                    range = viewModel.linkRanges
                ),
                SnackbarOrResetHandler(viewModel, 1)
            )
        } else if (either is Either.Left) {
            viewModel.isSending.j(false)
            viewModel.showError()
        } else {
            // Only Left and Right are expected; any other result throws.
            throw NoWhenBranchMatchedException()
        }
    }
}
