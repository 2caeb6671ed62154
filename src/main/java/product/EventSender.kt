/*
 * Sends an event for a product through the analytics service as a background task, passing the
 * product's URL, SKU and name from Params as the call's uri, sku and title. Any exception from the
 * call is logged as a warning and returned as an UnknownError instead of being thrown.
 */
package product

import analytics.recommendations.AnalyticsService
import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class EventSender(
    private val eventRepository: AnalyticsService,
) : AsyncTask<Unit, EventSender.Params>() {

    data class Params(
        val productName: String,
        val productSku: String,
        val productUrl: String?,
    )

    public override suspend fun fetch(params: Params): Either<AppError, Unit> {
        try {

            // A missing URL is sent as an empty string rather than null.
            val url = params.productUrl.orEmpty()
            eventRepository.sendSitecoreEvent(
                uri = url,
                sku = params.productSku,
                title = params.productName,
            )
            return Either.Right(Unit)
        } catch (e: Exception) {
            Logger2.logWarning(
                msg = "Sending event failed",
                throwable = e,
                tag = simpleName()
            )
            return Either.Left(AppError.UnknownError)
        }
    }
}
