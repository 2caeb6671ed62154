package app.commerce

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.analytics.Analytics
import app.analytics.AnalyticsEvent

/**
 * The analytics event that the home feed has loaded (LoadItemsCoroutine sends it when the feed
 * holds no check-in activity to register).
 */
class FeedLoadedEvent : AsyncTask<Unit, Unit>() {
    override suspend fun fetch(params: Unit): Either<AppError, Unit> {
        Analytics.trackEvent(AnalyticsEvent("feed_home_loaded"))
        return Either.Right(Unit)
    }
}
