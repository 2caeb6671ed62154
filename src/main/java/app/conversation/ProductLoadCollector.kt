/*
 * Collects the view model's repository flow and turns each emitted Either into view-model state. A
 * Right carries an inbox result whose two conversation lists are published, and any other value
 * raises a one-shot error banner. Loading is cleared on every emission, whichever branch follows.
 */
package app.conversation

import address.regions.Either
import app.binding.Banner
import app.binding.ErrorBanner
import app.conversations.InboxLoader
import app.ui.OneShotEvent
import kotlinx.coroutines.flow.FlowCollector

class ProductLoadCollector(private val viewModel: InStoreReceiptViewModel) {

    suspend fun run() {
        // Suspends until the flow completes, and every emission goes to the handler below.
        viewModel.repository(Unit).collect(ProductResultHandler(viewModel))
    }

    class ProductResultHandler(private val viewModel: InStoreReceiptViewModel) :
        FlowCollector<Either<*, *>> {

        override suspend fun emit(either: Either<*, *>) {
            viewModel.isLoading.value = false

            // Any value that is not a Right, not only a Left, takes the banner branch.
            if (either is Either.Right) {
                (either.value as InboxLoader.InboxResultModel).apply {

                    viewModel.otherConversations.value = otherConversations
                    viewModel.myStoreConversation.value = myStoreConversation

                }
            } else {
                viewModel.bannerEvent.set(OneShotEvent(
                    Banner.ActionBanner(
                        "Something went wrong.\n Try again later",
                        ErrorBanner(0, 3, ErrorBannerAction(viewModel)),
                        "Oops...",
                        false
                    )
                ))
            }
        }
    }

}
