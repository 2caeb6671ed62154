/*
 * Handles the outcome of creating a conversation before a first message is sent. On success it
 * stores the returned sid, loads the conversation, then sends the pending text with the current
 * link preview and link ranges. On failure it shows an error, and sending is cleared first in
 * every case.
 */
package app.conversation

import address.regions.Either
import app.conversations.SendMessageParams
import app.feed.listeners.SnackbarOrResetHandler

class UrlLoadHandler(
    private val viewModel: ConversationViewModel,
    private val textContent: String
) : Function1<Either<*, *>, Unit> {

    override fun invoke(either: Either<*, *>) {
        viewModel.isSending.value = false
        if (either is Either.Right) {
            // Stored before the send below, which reads the sid back from the view model.
            viewModel.conversationSid = either.value as String
            viewModel.loadConversation()
            val conversationSid = viewModel.conversationSid
            viewModel.messageSender.invoke(
                SendMessageParams(
                    message = textContent,
                    conversationSid = conversationSid,
                    linkPreview = viewModel.linkPreview.value,
                    // The ranges of the links in the text (the view model keeps them for its input).
                    allLinks = ConversationViewModel.findLinks(textContent)?.map { it.range.first to it.range.last }.orEmpty()
                ),
                SnackbarOrResetHandler(viewModel, 1)
            )
        } else if (either is Either.Left) {
            viewModel.isSending.value = false
            viewModel.showError()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
