package app.analytics

import app.analytics2.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends events and screen views to the app's [AnalyticsTracker].
 */
object Analytics : KoinComponent {
    /**
     * Resolved from Koin on first use, so an AnalyticsTracker must be registered before any event
     * is tracked.
     */
    private val tracker by inject<AnalyticsTracker>()

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) {
        tracker.trackEvent(event.name, event.params)
    }

    /** Sends [event], as [trackEvent]; the name the data bindings use. */
    @JvmStatic
    fun track(event: AnalyticsEvent) = trackEvent(event)

    /** Sends [event], as [trackEvent]; the name some bindings use. */
    @JvmStatic
    fun log(event: AnalyticsEvent) = trackEvent(event)

    @JvmStatic
    fun trackScreen(screen: String) {
        tracker.trackScreen(screen)
    }
}
