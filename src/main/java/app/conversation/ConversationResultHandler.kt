/*
 * Turns each conversation result from the repository into the rows the screen shows. On success it
 * may request store details, fills in missing link ranges, marks grouped messages, and publishes
 * the rows to the view model's messages. It then starts the analytics call, sends the opened event
 * once, and runs the first-load send. On failure it ends loading and shows the error banner. The
 * handler runs for every value collected in loadConversation, so each emission rebuilds the whole
 * list, and view model flags keep the one-time steps from repeating.
 */
package app.conversation

import app.store3.ConversationSummary
import app.store3.ConversationUiModel
import app.store3.MessageUiModel
import app.stash.Logger2
import app.stash.simpleName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

/**
 * Gap in milliseconds below which a message from the same sender as the one before it joins that
 * message's group.
 */
private const val ONE_MINUTE_MS = 60000L

internal class ConversationResultHandler(
    private val viewModel: ConversationViewModel,
) {

    suspend fun invoke(result: Either<AppError, ConversationUiModel>) {
        if (result is Either.Right) {
            val conversation = result.value
            val storeCode = conversation.storeCode
            // Store details are requested on every successful emission until previewEvent holds a
            // value.
            if (viewModel.previewEvent.value == null) {
                val loader = viewModel.linkPreviewLoader
                // The store code is tried first, then the profile's stashId, then an empty string.
                val code = storeCode ?: viewModel.wishlistStore.stashId ?: ""
                loader.execute2(code, StateUpdateHandler(viewModel, storeCode))
            }
            // Messages without link ranges get them from their text.
            val messagesWithLinks = conversation.messages.map { message ->
                var links = message.allLinks
                if (links == null) {
                    links = ConversationViewModel.findLinks(message.content)
                        ?.map { match -> match.range.first to match.range.last }
                        ?: emptyList()
                }
                // A copy of the message that differs only in carrying the computed links.
                MessageUiModel(
                    message.id,
                    message.content,
                    message.sender,
                    message.timestamp,
                    message.isOurMessage,
                    message.linkPreview,
                    links,
                )
            }
            val storeName = conversation.storeName
            val summaries = ArrayList<ConversationSummary>()
            // For example, the same sender at 10000 ms and then 50000 ms gives a gap of 40000, so
            // the second message is consecutive. A later message at 115000 ms has a gap of 65000
            // and is not. The first message never is, since it has no previous time.
            messagesWithLinks.forEachIndexed { index, message ->
                val prevTime = if (index == 0) null else messagesWithLinks[index - 1].timestamp
                val prevSenderId = if (index == 0) null else messagesWithLinks[index - 1].sender.id
                // Messages of one sender within a minute are shown as a group.
                val consecutive = prevTime != null &&
                    message.timestamp - prevTime < ONE_MINUTE_MS &&
                    message.sender.id == prevSenderId
                // Every message got a non-null list above, so this fallback only satisfies the
                // nullable type.
                val links = message.allLinks ?: emptyList()
                // Our rows carry no sender; their rows add the sender id and the conversation's
                // store name.
                if (message.isOurMessage) {
                    summaries.add(
                        ConversationSummary.OurMessage(
                            message.id,
                            message.content,
                            message.timestamp,
                            consecutive,
                            message.linkPreview,
                            links,
                        )
                    )
                } else {
                    summaries.add(
                        ConversationSummary.TheirMessage(
                            message.id,
                            message.content,
                            message.sender.id,
                            storeName,
                            message.timestamp,
                            consecutive,
                            message.linkPreview,
                            links,
                        )
                    )
                }
            }
            // Replaces the whole list, so rows from an earlier emission are dropped.
            viewModel.messages.value = summaries
            // Runs on every successful emission, not only the first.
            AsyncTask.start(viewModel.analytics, Unit)
            val messages = conversation.messages
            // The opened event is sent at most once per view model, and only after the
            // conversation has messages. The flag is set as soon as the launch is made, not when
            // the event finishes. GlobalScope keeps the event outside viewModelScope, so clearing
            // the view model does not cancel it; its failure is caught inside the launch.
            if (messages.isNotEmpty() && !viewModel.openEventSent) {
                GlobalScope.launch {
                    try {
                        viewModel.sendConversationOpenedEvent(conversation)
                    } catch (error: Exception) {
                        Logger2.logError(viewModel.simpleName(), "Conversation opened event sending failed", error)
                    }
                }
                // Set right after the launch, so later emissions in the same collect do not launch
                // again.
                viewModel.openEventSent = true
            }
            // sendMessage clears isFirstLoad, so this call happens at most once per view model.
            if (viewModel.isFirstLoad) {
                viewModel.sendMessage()
            }
        } else {
            // On failure the message list is left as it was.
            viewModel.isLoading.value = false
            viewModel.showError()
        }
    }
}
