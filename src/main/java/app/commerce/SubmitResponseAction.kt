package app.commerce

import app.catalog.CommerceDetailItem
import kotlinx.coroutines.CoroutineScope
import model2.start
import product.EventSender

class SubmitResponseAction(
    private val request: CommerceDetailItem,
    private val viewModel: CommerceViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing link is sent as an empty string rather than null.
        val eventParams =
            EventSender.Params(
                request.title,
                request.itemId,
                request.link ?: "",
            )
        viewModel.catalogRepository.start(eventParams)
    }
}
