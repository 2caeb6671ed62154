/*
 * Receives the feed items result for FeedViewModel. Both paths switch off its refreshTrigger.
 * Items replace the shared store list. A failure is logged and becomes a content state on
 * dialogEvents.
 */
package app.commerce

import com.galdatec.hatch.R
import app.binding.ScreenState
import app.feed3.FeedItem
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import address.regions.Either
import address.regions.AppError as Failure

class ResultHandler(
    private val viewModel: FeedViewModel
) : (Either<Failure, List<FeedItem>>) -> Unit {
    override fun invoke(eitherResult: Either<Failure, List<FeedItem>>) {
        // fold() takes the Left handler first, then the Right one.
        eitherResult.fold(displayItemsLoadingError(viewModel), displayItems(viewModel))
    }

    /**
     * The whole list replaces storeList's value. Items are not merged with what was shown before.
     */
    private fun displayItems(viewModel: FeedViewModel): (List<FeedItem>) -> Unit = {
        viewModel.refreshTrigger.disable()
        val feedItems = it
        viewModel.feedViewModel.storeList.value = feedItems
    }

    /**
     * The trigger is disabled before the state is built, so the refresh indicator stops even while
     * the error dialog is shown.
     */
    private fun displayItemsLoadingError(viewModel: FeedViewModel): (Failure) -> Unit = {
        val failure = it
        Logger2.logWarning(viewModel.simpleName(), "displayItemsLoadingError - $failure", null)
        viewModel.refreshTrigger.disable()

        val contentState = when (failure) {
            // Only Forbidden gets its own texts and ShowPromptAction. Every other failure falls to
            // the general validation texts with ShowPromptAltAction.
            Failure.Forbidden ->
                ScreenState.ContentState(
                    R.string.forbidden_error_title,
                    R.string.forbidden_error_message,
                    ShowPromptAction(viewModel)
                )
            else ->
                ScreenState.ContentState(
                    R.string.validation_error_general_title,
                    R.string.validation_error_general_message,
                    ShowPromptAltAction(viewModel)
                )
        }

        viewModel.dialogEvents.value = OneShotEvent(contentState)
    }
}
