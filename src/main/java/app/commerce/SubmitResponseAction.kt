/*
 * Sends an event for a commerce detail item. Its title, id and link, with a null link replaced by
 * an empty string, are passed together with the catalog repository to AsyncTask.start.
 */
package app.commerce

import app.catalog.CommerceDetailItem
import kotlinx.coroutines.CoroutineScope
import address.regions.AsyncTask
import product.EventSender

class SubmitResponseAction(
    private val request: CommerceDetailItem,
    private val viewModel: ProductDetailViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val eventParams =
            EventSender.Params(
                request.title,
                request.id,
                request.link ?: "",
            )
        AsyncTask.start(viewModel.catalogRepository, eventParams)
    }
}
