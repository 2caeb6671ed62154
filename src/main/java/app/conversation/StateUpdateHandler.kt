/*
 * Handles the result of a favourite-store lookup for a conversation screen. A failure or a missing
 * store closes the view model. Otherwise the store is formatted into preview details, a starting
 * message is seeded when no url was given, and the error flag mirrors whether the store is closed.
 */
package app.conversation

import address.regions.Either
import app.store3.ConversationSummary
import app.store3.UserFavoriteStoreChatDetails
import app.store4.GetUserFavoriteStoreUseCase
import app.storeformat.StoreFormatter

class StateUpdateHandler(
    private val viewModel: ConversationViewModel,
    private val url: String?
) : Function1<Either<*, *>, Unit> {

    override fun invoke(either: Either<*, *>) {
        if (either is Either.Left) {
            viewModel.close()
        } else if (either is Either.Right) {
            val modifier =
                (either.value as GetUserFavoriteStoreUseCase.GetStoreDetailsResults).store
            if (modifier == null) {
                viewModel.close()
                return
            }
            val owner = viewModel.previewEvent
            val context = viewModel.application
            owner.value = UserFavoriteStoreChatDetails(
                StoreFormatter.primaryText(modifier, context),
                StoreFormatter.secondaryText(modifier, context),
                isOpen = modifier.isOpen(),
                isCurbsideAvailable = modifier.isCurbsideAvailable
            )
            // The conversation is seeded with a single starting message built from the preview's
            // title only when no url was supplied.
            if (url == null && viewModel.previewEvent.value != null) {
                viewModel.messages.setValue(
                    listOf(
                        ConversationSummary.StartingMessage(
                            viewModel.previewEvent.value!!.title
                        )
                    )
                )
            }
            // The flag is true only when a preview exists and reports closed, and a null preview
            // gives false.
            viewModel.hasError.setValue(viewModel.previewEvent.value?.isOpen == false)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

}
