/*
 * Sends one message with its text, preview and link ranges, creating the conversation first when
 * the view model has no sid yet. After creating it, the job stores the new sid and calls
 * loadConversation so results start arriving, then it sends. If creating or sending fails,
 * isLoading is cleared and the error banner is shown. invoke is a suspend function run from
 * viewModelScope.
 */
package app.conversation

import app.store3.LinkPreviewModel
import app.conversations.SendMessageParams
import address.regions.Either

internal class ConversationSendJob(
    private val viewModel: ConversationViewModel,
    private val text: String,
    private val linkPreview: LinkPreviewModel?,
    private val linkRanges: List<Pair<Int, Int>>,
) {
    suspend fun invoke() {
        // A blank sid means no conversation exists, as when the init lookup ended with
        // AppError.Unexpected.
        if (viewModel.conversationSid.isBlank()) {
            // There is no conversation yet, so one is created before sending.
            when (val created = viewModel.sessionManager.createConversation()) {
                is Either.Left -> {
                    viewModel.isLoading.value = false
                    viewModel.showError()
                    return
                }
                is Either.Right -> {
                    // The sid must be stored before loadConversation, which reads it and would
                    // otherwise skip collecting from the repository.
                    viewModel.conversationSid = created.value
                    viewModel.loadConversation()
                }
            }
            // Built after creation so the params carry the new sid.
            val params = SendMessageParams(
                text,
                viewModel.conversationSid,
                linkPreview,
                linkRanges,
            )
            when (viewModel.messageSender.execute(params)) {
                is Either.Left -> {
                    viewModel.isLoading.value = false
                    viewModel.showError()
                }
                is Either.Right -> {
                    viewModel.isLoading.value = false
                }
            }
            // Loading ends whichever way the send went.
            viewModel.isLoading.value = false
            return
        }
        val params = SendMessageParams(
            text,
            viewModel.conversationSid,
            linkPreview,
            linkRanges,
        )
        when (viewModel.messageSender.execute(params)) {
            is Either.Left -> {
                viewModel.isLoading.value = false
                viewModel.showError()
            }
            is Either.Right -> {
                viewModel.isLoading.value = false
            }
        }
    }
}
