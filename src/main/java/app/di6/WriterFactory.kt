package app.di6

import analytics.recommendations.AnalyticsService
import kotlin.jvm.functions.Function2
import product.EventSender

class WriterFactory : Function2<df.a_2, af.a_2, EventSender> {
    /**
     * Each call constructs a new EventSender with AnalyticsService from scope.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): EventSender =
        EventSender(scope.b(null, null, AnalyticsService::class))
}
