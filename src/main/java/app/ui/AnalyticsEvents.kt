package app.ui

import app.analytics2.AnalyticsTracker

/**
 * The analytics events, one single of di.dataModule, built from the one lookup that the module gives
 * it, the event tracker. No caller reads a member of it yet.
 */
class AnalyticsEvents(tracker: AnalyticsTracker)
